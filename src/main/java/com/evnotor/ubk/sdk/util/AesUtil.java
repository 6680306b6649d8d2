package com.evnotor.ubk.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密：AES/CBC, its key the SHA-256 of the key bytes, a random IV before the cipher text, all in
 * Base64 text.
 *
 */
public class AesUtil {

	private static final int IV_LEN = 16;

	/**
	 * Encrypts UTF-8 text; null when it fails.
	 */
	public static String encrypt(String content, byte[] key) {
		try {
			byte[] t_iv = new byte[IV_LEN];
			new SecureRandom().nextBytes(t_iv);
			byte[] t_enc = cipher(Cipher.ENCRYPT_MODE, key, t_iv).doFinal(content.getBytes(StandardCharsets.UTF_8));
			byte[] t_out = new byte[IV_LEN + t_enc.length];
			System.arraycopy(t_iv, 0, t_out, 0, IV_LEN);
			System.arraycopy(t_enc, 0, t_out, IV_LEN, t_enc.length);
			return Base64.encodeToString(t_out, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Decrypts what encrypt() gave with the same key; null when it fails.
	 */
	public static String decrypt(String content, byte[] key) {
		try {
			byte[] t_in = Base64.decode(content, Base64.NO_WRAP);
			Cipher t_cipher = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(t_in, IV_LEN));
			return new String(t_cipher.doFinal(t_in, IV_LEN, t_in.length - IV_LEN), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Cipher cipher(int mode, byte[] key, byte[] iv) throws GeneralSecurityException {
		byte[] t_key = MessageDigest.getInstance("SHA-256").digest(key);
		Cipher t_cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		t_cipher.init(mode, new SecretKeySpec(t_key, "AES"), new IvParameterSpec(iv));
		return t_cipher;
	}
}
