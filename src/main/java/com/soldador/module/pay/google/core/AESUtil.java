/*
 * Encrypts and decrypts strings with AES in CBC mode without cipher padding, and carries the
 * ciphertext as Base64 text. The first argument supplies both the key bytes and the IV bytes, so
 * encrypt and decrypt need the same string for a round trip.
 */
package com.soldador.module.pay.google.core;

import com.soldador.sdk.utils.Base64Utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static String encrypt(String s, String p) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NOPadding");
        int blockSize = cipher.getBlockSize();

        // zero-pad the plaintext up to a whole number of blocks
        byte[] dataBytes = p.getBytes("UTF-8");
        int plaintextLength = dataBytes.length;
        if (plaintextLength % blockSize != 0) {
            // Rounds up to the next block multiple: with 20 bytes and a block size of 16, 20 + (16
            // - 4) = 32. A length that is already a multiple, including zero, stays as it is.
            plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
        }

        byte[] plaintext = new byte[plaintextLength];
        System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

        SecretKeySpec keyspec = new SecretKeySpec(s.getBytes("UTF-8"), "AES");
        // An AES CBC IV must be one 16-byte block, so s must encode to exactly 16 UTF-8 bytes or
        // init throws.
        IvParameterSpec ivspec = new IvParameterSpec(s.getBytes("UTF-8"));

        cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
        byte[] encrypted = cipher.doFinal(plaintext);

        return Base64Utils.getInstance().encode(encrypted);
    }

    public static String decrypt(String s, String c)  throws Exception {
        byte[] encrypted1 = Base64Utils.getInstance().decode(c);
        Cipher cipher = Cipher.getInstance("AES/CBC/NOPadding");
        SecretKeySpec keyspec = new SecretKeySpec(s.getBytes("UTF-8"), "AES");
        IvParameterSpec ivspec = new IvParameterSpec(s.getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
        // With no padding, doFinal throws unless the decoded input is a whole number of 16-byte
        // blocks.
        byte[] original = cipher.doFinal(encrypted1);
        // trim strips the zero padding added on encryption
        String originalString = new String(original, "UTF-8").trim();
        return originalString;
    }
}
