package com.soldador.sdk.utils;

import com.soldador.sdk.supper.inter.utils.IBase64Utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * Base64 through java.util.Base64, in the standard alphabet (+/) and the URL-safe one (-_), or in
 * an alphabet the caller gives (mapped onto the standard one). Decoding needs no padding; a
 * character the decoder does not know, whitespace included, throws IllegalArgumentException.
 */
public class Base64Utils implements IBase64Utils {

    private static final Base64Utils base64Utils = new Base64Utils();

    private static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);

    public static Base64Utils getInstance() {
        return base64Utils;
    }

    @Override
    public String encode(byte[] source) {
        return Base64.getEncoder().encodeToString(source);
    }

    @Override
    public String encodeWebSafe(byte[] source, boolean doPadding) {
        Base64.Encoder encoder = Base64.getUrlEncoder();
        return (doPadding ? encoder : encoder.withoutPadding()).encodeToString(source);
    }

    /**
     * Encodes input[off, off+len) with the alphabet given as output, padded, with a line break
     * after every width characters (none when width <= 0).
     */
    @Override
    public byte[] encode(byte[] input, int off, int len, byte[] output, int width) {
        String text = encode(input, off, len, output, false);
        if (width <= 0) {
            return text.getBytes(StandardCharsets.US_ASCII);
        }
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < text.length(); i += width) {
            if (i > 0) lines.append('\n');
            lines.append(text, i, Math.min(text.length(), i + width));
        }
        return lines.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Encodes input[off, off+len) with the given alphabet; URL-safe output leaves out the '='
     * padding.
     */
    @Override
    public String encode(byte[] input, int off, int len, byte[] alphabet, boolean urlSafe) {
        Base64.Encoder encoder = urlSafe ? Base64.getEncoder().withoutPadding() : Base64.getEncoder();
        byte[] text = encoder.encode(Arrays.copyOfRange(input, off, off + len));
        translate(text, ALPHABET, alphabet);
        return new String(text, StandardCharsets.US_ASCII);
    }

    @Override
    public byte[] decode(byte[] allBlocks) {
        return Base64.getDecoder().decode(allBlocks);
    }

    /**
     * Reads standard and URL-safe Base64 alike (e.g. the parts of a JWT).
     */
    @Override
    public byte[] decode(String str) {
        return Base64.getDecoder().decode(str.replace('-', '+').replace('_', '/'));
    }

    @Override
    public byte[] decode(byte[] allBlocks, int from, int to) {
        return Base64.getDecoder().decode(Arrays.copyOfRange(allBlocks, from, to));
    }

    @Override
    public byte[] decodeWebSafe(byte[] source) {
        return Base64.getUrlDecoder().decode(source);
    }

    @Override
    public byte[] decodeWebSafe(String str) {
        return Base64.getUrlDecoder().decode(str);
    }

    @Override
    public byte[] decodeWebSafe(byte[] allBlocks, int from, int to) {
        return Base64.getUrlDecoder().decode(Arrays.copyOfRange(allBlocks, from, to));
    }

    /**
     * Decodes allBlocks[from, to) written in the given 64-character alphabet.
     */
    @Override
    public byte[] decode(byte[] allBlocks, int from, int to, byte[] alphabet) {
        byte[] text = Arrays.copyOfRange(allBlocks, from, to);
        translate(text, alphabet, ALPHABET);
        return Base64.getDecoder().decode(text);
    }

    /**
     * Replaces each character of from in text by the one at the same index in to; others ('=')
     * stay.
     */
    private static void translate(byte[] text, byte[] from, byte[] to) {
        for (int i = 0; i < text.length; i++) {
            for (int j = 0; j < 64; j++) {
                if (text[i] == from[j]) {
                    text[i] = to[j];
                    break;
                }
            }
        }
    }
}
