/*
 * Reading and writing meet only through the key file and the stored layout. getDefault loads the
 * AES key, or creates and commits one, and wraps the value file with it. putString runs the value
 * through encrypt and writes the result, while getString splits the first IV_LENGTH bytes off as
 * the nonce and decrypts the rest, checking the tag. A read that fails comes back absent, and a
 * write that fails throws. getDefault is synchronized, so within one process two threads on their
 * first call cannot each generate and store a different key.
 */
package com.syladex.awe.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.google.common.base.Optional;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Private string preferences for cached configuration. Values are encrypted with AES-GCM under a
 * key generated on first use and kept in a second preferences file private to the app; each
 * stored value is the Base64 of its IV followed by the cipher text.
 */
public class EncryptedSharedPreferences {

    private static final String DEFAULT_FILE_NAME = "EncryptedSharedPreferences";
    /**
     * The key sits in its own file, named by adding "Key" to the value file's name, so keys and
     * values never share one file.
     */
    private static final String KEY_FILE_NAME = DEFAULT_FILE_NAME + "Key";
    private static final String KEY_PREFERENCE = "key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * The IV is 12 bytes, the usual GCM nonce length; encrypt and getString both rely on it, and
     * with any other length the values already stored would no longer decrypt and would read as
     * absent.
     */
    private static final int IV_LENGTH = 12;
    /**
     * A 16-byte tag is appended by doFinal, so a 5-byte value is stored as 12 + 5 + 16 = 33 bytes,
     * or 44 Base64 characters.
     */
    private static final int TAG_LENGTH_BITS = 128;

    @NonNull
    private final SharedPreferences mSharedPreferences;

    @NonNull
    private final SecretKey mKey;

    private EncryptedSharedPreferences(@NonNull SharedPreferences sharedPreferences, @NonNull SecretKey key) {
        mSharedPreferences = sharedPreferences;
        mKey = key;
    }

    @NonNull
    public static synchronized EncryptedSharedPreferences getDefault(@NonNull Context context) {
        Context appContext = context.getApplicationContext();
        SharedPreferences keyPreferences = appContext.getSharedPreferences(KEY_FILE_NAME, Context.MODE_PRIVATE);
        String encodedKey = keyPreferences.getString(KEY_PREFERENCE, null);
        if (encodedKey == null) {
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                // 256 bits is 32 bytes, which encodes without line breaks to 44 characters.
                keyGenerator.init(256);
                encodedKey = Base64.encodeToString(keyGenerator.generateKey().getEncoded(), Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            // commit writes the key to disk before it returns, so the key is stored before any
            // value encrypted under it can be.
            keyPreferences.edit().putString(KEY_PREFERENCE, encodedKey).commit();
        }
        // Each call builds a new instance over the same two files, decoding the stored key again.
        return new EncryptedSharedPreferences(
                appContext.getSharedPreferences(DEFAULT_FILE_NAME, Context.MODE_PRIVATE),
                new SecretKeySpec(Base64.decode(encodedKey, Base64.NO_WRAP), "AES"));
    }

    /**
     * Absent when nothing is stored under the key, or when the stored value can't be decrypted.
     */
    @NonNull
    public Optional<String> getString(@NonNull String key) {
        String stored = mSharedPreferences.getString(key, null);
        if (stored == null) {
            return Optional.absent();
        }
        try {
            // Malformed Base64 throws IllegalArgumentException here, and data shorter than the IV
            // throws it from GCMParameterSpec; both are caught below.
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, mKey, new GCMParameterSpec(TAG_LENGTH_BITS, data, 0, IV_LENGTH));
            // A changed or truncated value fails the tag check with a GeneralSecurityException
            // instead of returning altered text.
            return Optional.of(new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Only the preference key is logged, never the stored value.
            Timber.w(e, "failed to decrypt %s", key);
            return Optional.absent();
        }
    }

    /**
     * Written in the background; a null value removes the key.
     */
    public void putString(@NonNull String key, @Nullable String value) {
        // Passing null through to putString removes the entry; apply writes it to disk in the
        // background.
        mSharedPreferences.edit().putString(key, value == null ? null : encrypt(value)).apply();
    }

    @NonNull
    private String encrypt(@NonNull String value) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is supplied, so the cipher picks a fresh random one, and the same value stored
            // twice gives two different strings.
            cipher.init(Cipher.ENCRYPT_MODE, mKey);
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(cipher.getIV(), 0, data, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A failure here propagates to the caller, so nothing is stored.
            throw new IllegalStateException(e);
        }
    }
}
