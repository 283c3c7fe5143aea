package com.dorvitra.client.security.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a password the same way every time, so the server can compare it with the one it stored
 * at registration; decrypt gives the typed password back.
 */
public final class PasswordCipher {

    private static final SecretKeySpec KEY = new SecretKeySpec("dorvitra-toolbox".getBytes(StandardCharsets.UTF_8), "AES");

    public static String encrypt(String password) {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, password.getBytes(StandardCharsets.UTF_8)));
    }

    public String decrypt(String encrypted) {
        return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, KEY);
            return cipher.doFinal(input);
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
