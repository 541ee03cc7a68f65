/*
 * Encrypts and decrypts user-detail JSON strings with keys held in the Android Keystore. c
 * encrypts with an AES-256 GCM key that d finds or creates under ALIAS_AES. It returns a version
 * "1" JSON object carrying Base64 IV and ciphertext, and a reverses that format. b reads the other
 * stored format: a wrapped AES key unwrapped with the RSA private key under ALIAS_RSA, then
 * AES-CBC decryption. All Base64 uses flag 2, NO_WRAP, so encoded fields contain no line breaks.
 * Every failure is thrown to the caller.
 */
package com.singular.sdk.internal;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

final class UserDetailsEncryptionProvider {
    private static final String ALIAS_AES = "singular_user_details_aes";
    private static final String ALIAS_RSA = "singular_user_details_rsa";

    static {
        new SingularLog("UserDetailsEncryptionProvider");
    }

    /**
     * Cipher mode 1 is ENCRYPT_MODE. No IV is passed, so the cipher generates one, and it is read
     * back through getIV. The output has the form
     * {"version":"1","initialization_vector":…,"ciphertext":…}. GCM appends its 16-byte tag, so a
     * 20-byte UTF-8 input gives 36 ciphertext bytes, which Base64 turns into 48 characters.
     */
    public static String c(String jsonData) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        SecretKey key = d();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(1, key);
        return new JSONObject().put("version", "1").put("initialization_vector", Base64.encodeToString(cipher.getIV(), 2)).put("ciphertext", Base64.encodeToString(cipher.doFinal(jsonData.getBytes(StandardCharsets.UTF_8)), 2)).toString();
    }

    /**
     * Reverses c: mode 2 is DECRYPT_MODE, and the 128-bit tag length matches the 16-byte tag GCM
     * appended. A changed IV, ciphertext or key fails tag verification and throws instead of
     * returning altered text. The version field is not checked here; the caller picks this method
     * by version.
     */
    public static String a(JSONObject encryptedObject) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        byte[] iv = Base64.decode(encryptedObject.getString("initialization_vector"), 2);
        byte[] ciphertext = Base64.decode(encryptedObject.getString("ciphertext"), 2);
        SecretKey key = d();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(2, key, new GCMParameterSpec(128, iv));
        return new String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8);
    }

    /**
     * Needs wrapped_key, initialization_vector and ciphertext fields; getString throws
     * JSONException if any is missing.
     */
    public static String b(JSONObject encryptedObject) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        byte[] wrappedKey = Base64.decode(encryptedObject.getString("wrapped_key"), 2);
        byte[] iv = Base64.decode(encryptedObject.getString("initialization_vector"), 2);
        byte[] ciphertext = Base64.decode(encryptedObject.getString("ciphertext"), 2);
        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore instance must be loaded, with null parameters, before entries can be
        // read.
        keyStore.load(null);
        keyStore.containsAlias(ALIAS_RSA);
        // Mode 4 is UNWRAP_MODE, using the RSA private key stored under ALIAS_RSA. This method
        // only reads that entry and never creates it.
        rsaCipher.init(4, ((KeyStore.PrivateKeyEntry) keyStore.getEntry(ALIAS_RSA, null)).getPrivateKey());
        // Key type 3 is Cipher.SECRET_KEY, so the unwrapped bytes come back as an AES SecretKey.
        SecretKey secretKey = (SecretKey) rsaCipher.unwrap(wrappedKey, "AES", 3);
        Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // CBC with PKCS5 padding, using the IV decoded above; decrypting with mode 2.
        aesCipher.init(2, secretKey, new IvParameterSpec(iv));
        return new String(aesCipher.doFinal(ciphertext), StandardCharsets.UTF_8);
    }

    /**
     * Returns the AES key stored under ALIAS_AES, or creates it if there is none. Generating
     * through the AndroidKeyStore provider stores the new key under the same alias, so later calls
     * to c and a get the same key. If the alias exists but holds no SecretKey, a new key is
     * generated.
     */
    public static SecretKey d() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key key = keyStore.getKey(ALIAS_AES, null);
        if (key instanceof SecretKey) {
            return (SecretKey) key;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt plus decrypt. A 256-bit key limited to GCM with NoPadding matches
        // the cipher string used by c and a.
        keyGenerator.init(new KeyGenParameterSpec.Builder(ALIAS_AES, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
        return keyGenerator.generateKey();
    }
}
