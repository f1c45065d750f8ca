/*
 * Runs AES in ECB mode without padding: encrypt turns a hex string into bytes with
 * Utils.hexToByteArray, decrypt takes raw bytes, and both go through process, which builds a new
 * key spec and cipher on every call.
 */
package br.com.zenlalin.protocols.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    /**
     * With NoPadding, doFinal throws unless the data length is a multiple of the 16-byte AES
     * block, and init rejects keys that are not 16, 24 or 32 bytes long.
     */
    private static final String ALGORITHM = "AES/ECB/NoPadding";

    public static byte[] encrypt(String toEncrypt, byte[] secretKey) throws GeneralSecurityException {
        return process(Cipher.ENCRYPT_MODE, Utils.hexToByteArray(toEncrypt), secretKey);
    }

    public static byte[] decrypt(byte[] encrypted, byte[] secretKey) throws GeneralSecurityException {
        return process(Cipher.DECRYPT_MODE, encrypted, secretKey);
    }

    private static byte[] process(int mode, byte[] data, byte[] secretKey) throws GeneralSecurityException {
        SecretKeySpec key = new SecretKeySpec(secretKey, "AES");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(mode, key);

        return cipher.doFinal(data);
    }

}
