/*
 * Gives every storage one AES-GCM scheme over its getKey(). encrypt writes a fresh random 12-byte
 * IV followed by the ciphertext with its 128-bit tag, and decrypt reads that same layout back.
 * loadOrMakeKey is the shared start-up path: an implementation says whether a key is stored and
 * supplies how to read or write its raw bytes.
 */
package storage;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Holds an AES key made or loaded for a Context; encrypts with AES-GCM, the IV first. */
public interface KeyStorage {
    SecretKey getKey();

    default byte[] encrypt(byte[] plaintext) throws GeneralSecurityException {
        final byte[] iv = new byte[12];
        // A new random IV on every call; GCM must never see the same IV twice under one key, so
        // the IV is not cached.
        new SecureRandom().nextBytes(iv);
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(128, iv));
        final byte[] sealed = cipher.doFinal(plaintext);
        // The output is IV then ciphertext and tag; e.g. a 5-byte plaintext gives 12 + 5 + 16 = 33
        // bytes.
        return ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array();
    }

    default byte[] decrypt(byte[] ciphertext) throws GeneralSecurityException {
        // Input shorter than 12 bytes cannot hold the IV. An input of exactly 12 bytes passes this
        // check but fails in doFinal, because the 16-byte tag is missing.
        if (ciphertext.length < 12) {
            throw new GeneralSecurityException("Ciphertext too short");
        }
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is taken from the first 12 bytes and only the rest is decrypted. A wrong key or a
        // changed byte throws AEADBadTagException.
        cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(128, ciphertext, 0, 12));
        return cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
    }

    static SecretKey newKey() throws NoSuchAlgorithmException {
        final KeyGenerator generator = KeyGenerator.getInstance("AES");
        // Makes a 256-bit key.
        generator.init(256);
        return generator.generateKey();
    }

    /** Reads the raw bytes of the stored key. */
    interface KeyReader<E extends Exception> {
        byte[] read() throws E;
    }

    /** Stores the raw bytes of a new key. */
    interface KeyWriter<E extends Exception> {
        void write(byte[] encoded) throws E;
    }

    /** The stored AES key when there is one, else a new key (newKey) that is stored first. */
    static <E extends Exception> SecretKey loadOrMakeKey(boolean stored, KeyReader<E> reader, KeyWriter<E> writer) throws E, NoSuchAlgorithmException {
        if (stored) {
            // The stored bytes become an AES key as they are; a bad key length only fails later,
            // in Cipher.init.
            return new SecretKeySpec(reader.read(), "AES");
        }
        final SecretKey key = newKey();
        // Written before it is returned, so a failed write throws to the caller and the key is
        // never used.
        writer.write(key.getEncoded());
        return key;
    }
}
