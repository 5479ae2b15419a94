/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509 bytes. It returns the
 * ciphertext as one Base64 line and throws any key or cipher failure to the caller.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a Base64 X.509 public key.
 */
public class RsaUtils {

    public static String encryptByPublicKey(String data, String publicKey) throws Exception {
        byte[] key = Base64.decode(publicKey, Base64.DEFAULT);
        // PKCS#1 padding limits the input to the key's byte length minus 11, and doFinal throws
        // beyond that.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key)));
        // One line, as a header value needs
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
