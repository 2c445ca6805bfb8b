/*
 * Hashes strings with MD5 and writes the 16-byte digest as hex; the instance method md5 delegates
 * to the static MD5, so both give identical results.
 */
package com.soldador.sdk.utils;

import com.soldador.sdk.supper.inter.utils.IMD5Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of the UTF-8 bytes of a string, as 32 lower-case hex digits.
 */
public class MD5Utils implements IMD5Utils {

    private static final MD5Utils md5Utils = new MD5Utils();

    public static MD5Utils getInstance() {
        return md5Utils;
    }

    @Override
    public String md5(String string) {
        return MD5(string);
    }

    public static String MD5(String string) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned and %02x keeps a leading zero, so each
                // byte gives two digits, e.g. -1 gives "ff" and 10 gives "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // every Java platform has MD5
            throw new IllegalStateException(e);
        }
    }
}
