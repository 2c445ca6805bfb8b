/*
 * Base64 codec contract: encoders and decoders over whole arrays, byte ranges, strings and custom
 * alphabets, plus web-safe variants; off/len and from/to select part of the input.
 */
package com.soldador.sdk.supper.inter.utils;

public interface IBase64Utils {
    String encode(byte[] source);

    String encodeWebSafe(byte[] source, boolean doPadding);

    byte[] encode(byte[] input, int off, int len, byte[] output, int width);

    String encode(byte[] input, int off, int len, byte[] alphabet,
                  boolean urlSafe);

    byte[] decode(byte[] allBlocks);

    byte[] decode(String str);

    byte[] decode(byte[] allBlocks, int from, int to);

    byte[] decodeWebSafe(byte[] source);

    byte[] decodeWebSafe(String str);

    byte[] decodeWebSafe(byte[] allBlocks, int from, int to);

    byte[] decode(byte[] allBlocks, int from, int to, byte[] alphabet);
}
