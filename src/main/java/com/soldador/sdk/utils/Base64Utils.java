package com.soldador.sdk.utils;

import com.soldador.sdk.supper.inter.utils.IBase64Utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Base64 in the standard alphabet (+/) and the web-safe one (-_), or in an alphabet the caller
 * gives. Decoding skips whitespace and '=' and needs no padding; a character outside the alphabet
 * throws IllegalArgumentException.
 */
public class Base64Utils implements IBase64Utils {

    private static final Base64Utils base64Utils = new Base64Utils();

    private static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] WEBSAFE_ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(StandardCharsets.US_ASCII);
    private static final char PAD = '=';

    public static Base64Utils getInstance() {
        return base64Utils;
    }

    @Override
    public String encode(byte[] source) {
        return encode(source, 0, source.length, ALPHABET, false);
    }

    @Override
    public String encodeWebSafe(byte[] source, boolean doPadding) {
        return encode(source, 0, source.length, WEBSAFE_ALPHABET, doPadding, 0);
    }

    /**
     * Encodes input[off, off+len) with the alphabet given as output, padded, with a line break
     * after every width characters (none when width <= 0).
     */
    @Override
    public byte[] encode(byte[] input, int off, int len, byte[] output, int width) {
        return encode(input, off, len, output, true, width).getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * Encodes input[off, off+len) with the given alphabet; URL-safe output leaves out the '='
     * padding.
     */
    @Override
    public String encode(byte[] input, int off, int len, byte[] alphabet, boolean urlSafe) {
        return encode(input, off, len, alphabet, !urlSafe, 0);
    }

    @Override
    public byte[] decode(byte[] allBlocks) {
        return decode(allBlocks, 0, allBlocks.length, ALPHABET);
    }

    /**
     * Text holding '-' or '_' is read as web-safe Base64 (e.g. the parts of a JWT), any other as
     * standard Base64.
     */
    @Override
    public byte[] decode(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.US_ASCII);
        boolean webSafe = str.indexOf('-') >= 0 || str.indexOf('_') >= 0;
        return decode(bytes, 0, bytes.length, webSafe ? WEBSAFE_ALPHABET : ALPHABET);
    }

    @Override
    public byte[] decode(byte[] allBlocks, int from, int to) {
        return decode(allBlocks, from, to, ALPHABET);
    }

    @Override
    public byte[] decodeWebSafe(byte[] source) {
        return decode(source, 0, source.length, WEBSAFE_ALPHABET);
    }

    @Override
    public byte[] decodeWebSafe(String str) {
        return decodeWebSafe(str.getBytes(StandardCharsets.US_ASCII));
    }

    @Override
    public byte[] decodeWebSafe(byte[] allBlocks, int from, int to) {
        return decode(allBlocks, from, to, WEBSAFE_ALPHABET);
    }

    /**
     * Decodes allBlocks[from, to) written in the given 64-character alphabet.
     */
    @Override
    public byte[] decode(byte[] allBlocks, int from, int to, byte[] alphabet) {
        int[] values = new int[256];
        java.util.Arrays.fill(values, -1);
        for (int i = 0; i < 64; i++) {
            values[alphabet[i] & 0xff] = i;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int bits = 0;
        int count = 0;
        for (int i = from; i < to; i++) {
            int c = allBlocks[i] & 0xff;
            if (c == PAD || Character.isWhitespace(c)) {
                continue;
            }
            int value = values[c];
            if (value < 0) {
                throw new IllegalArgumentException("bad base64 character '" + (char) c + "' at " + i);
            }
            bits = (bits << 6) | value;
            if (++count == 4) {
                out.write(bits >> 16);
                out.write(bits >> 8);
                out.write(bits);
                bits = 0;
                count = 0;
            }
        }
        if (count == 1) {
            throw new IllegalArgumentException("truncated base64 input");
        } else if (count == 2) {
            out.write(bits >> 4);
        } else if (count == 3) {
            out.write(bits >> 10);
            out.write(bits >> 2);
        }
        return out.toByteArray();
    }

    private static String encode(byte[] input, int off, int len, byte[] alphabet, boolean doPadding, int width) {
        StringBuilder out = new StringBuilder();
        int lineChars = 0;
        for (int i = 0; i < len; i += 3) {
            int n = Math.min(3, len - i);
            int bits = (input[off + i] & 0xff) << 16;
            if (n > 1) bits |= (input[off + i + 1] & 0xff) << 8;
            if (n > 2) bits |= input[off + i + 2] & 0xff;
            for (int j = 0; j < 4; j++) {
                char c;
                if (j <= n) {
                    c = (char) alphabet[(bits >> (18 - 6 * j)) & 0x3f];
                } else if (doPadding) {
                    c = PAD;
                } else {
                    break;
                }
                if (width > 0 && lineChars == width) {
                    out.append('\n');
                    lineChars = 0;
                }
                out.append(c);
                lineChars++;
            }
        }
        return out.toString();
    }
}
