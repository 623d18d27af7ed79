/*
 * Computes the lower-case hexadecimal MD5 digest of a string's UTF-8 bytes. The 16-byte digest
 * becomes a 32-character string, and a null argument is hashed as the text "null".
 */
package com.cynolix.bang.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signing: the lower-case hex MD5 of the UTF-8 text.
 */
public final class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private MD5() {
    }

    public static String SimpleEncrypt(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0x0f is needed because bytes are signed and >> keeps the sign: 0xff
                // is -1, -1 >> 4 is still -1, and -1 & 0x0f gives 15, which is 'f'.
                out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Wraps the checked exception in an unchecked one so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
