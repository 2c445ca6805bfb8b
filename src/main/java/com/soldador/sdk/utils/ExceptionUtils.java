package com.soldador.sdk.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns a throwable into the text of its stack trace, for the log.
 */
public class ExceptionUtils {

    public static String printStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
