/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding under a key fixed in the class. The
 * ciphertext is returned as a single Base64 line with no line breaks.
 */
package com.calderia.spupool.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 交易密码加密: AES/ECB/PKCS5Padding, 结果为Base64. 服务端用同一密钥解密.
 */
public class AESTool {

    /**
     * The UTF-8 bytes of this string are the AES key, so its byte length must be 16, 24 or 32 for
     * init to accept it.
     */
    private static final String KEY = "spupool-pay-key!";

    public static String keyWord(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including null content, surfaces as an unchecked IllegalStateException
            // wrapping the cause.
            throw new IllegalStateException(e);
        }
    }
}
