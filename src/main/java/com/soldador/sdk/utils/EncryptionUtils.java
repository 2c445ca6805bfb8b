package com.soldador.sdk.utils;

import com.soldador.sdk.supper.inter.utils.IEncryptionUtils;

import java.nio.charset.StandardCharsets;

/**
 * Reversible text encoding for values kept in storage or URLs: encode gives the web-safe Base64
 * of the UTF-8 text without padding, decode turns it back.
 */
public class EncryptionUtils implements IEncryptionUtils {

    private static final EncryptionUtils encryptionUtils = new EncryptionUtils();

    public static EncryptionUtils getInstance() {
        return encryptionUtils;
    }

    @Override
    public String encode(String string) {
        return Base64Utils.getInstance().encodeWebSafe(string.getBytes(StandardCharsets.UTF_8), false);
    }

    @Override
    public String decode(String s) {
        return new String(Base64Utils.getInstance().decodeWebSafe(s), StandardCharsets.UTF_8);
    }
}
