/*
 * encrypt and decrypt both derive their key through key, so the same seed must be passed to both.
 * Ciphertext travels as Base64 without line breaks, holding the 16-byte IV followed by the
 * encrypted bytes.
 */
package com.brimeto.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密：密钥由 seed 的 SHA-256 摘要得到，AES/CBC/PKCS5Padding，
 * 随机 IV 放在密文前面，结果为 Base64 文本（decrypt 接受的正是这种文本）。
 */
public class AesUtil {
    public static final String seed = "brimeto-tools";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    public static String encrypt(String seed, String cleartext) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV per call makes two encryptions of the same text produce different output.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(seed), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(cleartext.getBytes(StandardCharsets.UTF_8));
        // A 5-byte text pads to one 16-byte block, so out is 32 bytes and the Base64 text is 44
        // characters.
        byte[] out = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first IV_LENGTH bytes are read back as the IV and the rest is decrypted; a different
        // seed gives a different key, and decryption then usually throws on padding.
        cipher.init(Cipher.DECRYPT_MODE, key(seed), new IvParameterSpec(data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key(String seed) throws Exception {
        // The SHA-256 digest is 32 bytes, so the key is AES-256.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }
}
