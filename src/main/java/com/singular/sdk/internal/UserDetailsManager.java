/*
 * Process-wide singleton, reached through c(), that keeps the user's hashed details encrypted in
 * the "singular-pref-session" data store under key "p_pii". f turns raw details into SHA-256 hex
 * strings and also accepts four keys already holding 64-character hex digests. It records the
 * hashing mode as pii_m, encrypts the JSON with UserDetailsEncryptionProvider.c, stores it, and
 * caches the plain JSON in a. d serves that cache as a JSONObject, calling e once to load and
 * decrypt the stored entry when b is false. b clears both the store entry and the cache. e, b and
 * d are synchronized, and f writes inside a synchronized block, so the cache and the store entry
 * are updated together.
 */
package com.singular.sdk.internal;

import android.app.Application;

import com.singular.sdk.SingularUserDetails;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

class UserDetailsManager {
    /**
     * volatile so the double-checked lazy creation in c() never exposes a partly constructed
     * instance.
     */
    public static volatile UserDetailsManager c;
    /**
     * Plain JSON string of the current details; null when nothing is stored or the stored entry
     * could not be read.
     */
    public String a;
    /**
     * Set to true by e, by b and by a successful store in f; d calls e only while this is false,
     * so the store is loaded at most once.
     */
    public boolean b;

    static {
        new SingularLog("UserDetailsManager");
    }

    /**
     * Accepts secondPrefix only when its trimmed form is exactly 64 hex characters. It then stores
     * that form lowercased under the key prefix and returns true; otherwise it adds nothing and
     * returns false. For example, " ABCD…" with 64 hex characters is stored as "abcd…", while 63
     * characters or a value with "@" is rejected.
     */
    public static boolean a(LinkedHashMap outHashesByPrefix, String prefix, String secondPrefix) {
        if (Utils.l(secondPrefix)) {
            return false;
        }
        char[] hexDigits = UserDetailsUtils.a;
        if (Utils.l(secondPrefix)) {
            return false;
        }
        String trimmed = secondPrefix.trim();
        // matches covers the whole string, so extra characters, including inner spaces, fail the
        // check.
        if (trimmed.contains("@") || !trimmed.matches("[0-9a-fA-F]{64}")) {
            return false;
        }
        outHashesByPrefix.put(prefix, secondPrefix.trim().toLowerCase(Locale.ROOT));
        return true;
    }

    public UserDetailsManager() {
    }

    /**
     * The first check avoids locking once the instance exists; the second, inside the lock, stops
     * two threads from each creating one.
     */
    public static UserDetailsManager c() {
        if (c == null) {
            synchronized (UserDetailsManager.class) {
                if (c == null) {
                    c = new UserDetailsManager();
                }
            }
        }
        return c;
    }

    /**
     * Resets the cache and sets b before reading, so a failed load is not retried by d; only an f
     * or b call changes the result afterwards.
     */
    public final synchronized void e() {
        String decrypted = null;
        this.a = null;
        this.b = true;
        SingularInstance singularInstance = SingularInstance.q;
        Application application = singularInstance == null ? null : singularInstance.a;
        // Without a SingularInstance or its Application there is no store, and a stays null.
        SingularDataStore dataStore = application != null ? SingularDataStore.a(application, "singular-pref-session") : null;
        if (dataStore == null) {
            return;
        }
        String stored = dataStore.d("p_pii", null);
        if (Utils.l(stored)) {
            return;
        }
        if (!Utils.l(stored)) {
            try {
                JSONObject jsonObject = new JSONObject(stored);
                String version = jsonObject.getString("version");
                // Version "1" is the AES-GCM format c writes; version "2" is the RSA-wrapped
                // format. Any other version leaves decrypted null, so the entry is deleted below.
                if ("1".equals(version)) {
                    decrypted = UserDetailsEncryptionProvider.a(jsonObject);
                } else if ("2".equals(version)) {
                    decrypted = UserDetailsEncryptionProvider.b(jsonObject);
                }
            } catch (Throwable e) {
                // an unreadable payload is dropped below
            }
        }
        // Any entry that fails to parse, decrypt or match a known version is removed through j, so
        // the next load does not fail on it again.
        if (Utils.l(decrypted)) {
            dataStore.j("p_pii");
            return;
        }
        try {
            JSONObject details = new JSONObject(decrypted);
            char[] hexDigits = UserDetailsUtils.a;
            Iterator it = details.keys();
            // keep the payload only if it holds a key other than the hashing mode
            do {
                if (!it.hasNext()) {
                    return;
                }
            } while ("pii_m".equals((String) it.next()));
            // A payload holding only pii_m leaves a null but stays in the store. With any other
            // key, for example em, the whole decrypted string is cached.
            this.a = decrypted;
        } catch (Throwable e) {
            // Decrypted text that is not a JSON object is deleted from the store as well.
            dataStore.j("p_pii");
        }
    }

    /**
     * Deletes the p_pii entry and clears the cache. Setting b stops d from reloading the deleted
     * entry, and any failure is swallowed, so the call never throws.
     */
    public final synchronized void b() {
        SingularDataStore dataStore;
        try {
            SingularInstance singularInstance = SingularInstance.q;
            Application application = singularInstance == null ? null : singularInstance.a;
            dataStore = application != null ? SingularDataStore.a(application, "singular-pref-session") : null;
            if (dataStore != null) {
                dataStore.j("p_pii");
            }
            this.a = null;
            this.b = true;
        } catch (Throwable e) {
        }
    }

    /**
     * Returns null when SingularInstance.q.c() yields Boolean.TRUE, when nothing is cached, or on
     * any failure. Otherwise it builds a new JSONObject from the cached string, so callers cannot
     * change the cache through the returned object.
     */
    public final synchronized JSONObject d() {
        try {
            Boolean isTrue = Boolean.TRUE;
            SingularInstance singularInstance = SingularInstance.q;
            if (isTrue.equals(singularInstance == null ? null : singularInstance.c())) {
                return null;
            }
            if (!this.b) {
                e();
            }
            if (!Utils.l(this.a)) {
                return new JSONObject(this.a);
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A null argument clears everything stored, the same as calling b.
     */
    public final void f(SingularUserDetails rawDetails) {
        if (rawDetails == null) {
            b();
            return;
        }
        LinkedHashMap hashesByKey = new LinkedHashMap();
        new SingularUserDetails();
        char[] hexDigits = UserDetailsUtils.a;
        // The plain values are the details' own entries; the four pre-hashed keys are checked by a()
        // below and not hashed again.
        LinkedHashMap plainValues = new LinkedHashMap(rawDetails.a);
        plainValues.keySet().removeAll(Arrays.asList("em_s256_std", "em_s256_nd", "ph_s256_e1", "ph_s256_d"));
        for (Map.Entry entry : (Set<Map.Entry>) plainValues.entrySet()) {
            String str = (String) entry.getValue();
            char[] hexDigits2 = UserDetailsUtils.a;
            if (!Utils.l(str)) {
                try {
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(str.getBytes(StandardCharsets.UTF_8));
                    // A 32-byte SHA-256 digest gives 64 characters, each byte written as high
                    // nibble then low nibble looked up in UserDetailsUtils.a.
                    char[] hexChars = new char[digest.length * 2];
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        int i2 = i * 2;
                        char[] digits = UserDetailsUtils.a;
                        // Masking with 255 stops sign extension: byte 0xA7 is -89 as an int, & 255
                        // gives 167, and >>> 4 gives index 10; b & 15 gives index 7.
                        hexChars[i2] = digits[(b & 255) >>> 4];
                        hexChars[i2 + 1] = digits[b & 15];
                    }
                    str = new String(hexChars);
                } catch (Throwable e) {
                    // A hashing failure is reported with code "e180", and that entry is left out
                    // instead of ending the whole call.
                    SingularInstance.a("e180");
                    str = null;
                }
            }
            if (!Utils.l(str)) {
                hashesByKey.put((String) entry.getKey(), str);
            }
        }
        // The non-short-circuit | runs all four checks, so every valid pre-hashed value is added
        // even after one is accepted. The mode is DEV_HASHED if any of them was accepted and
        // SDK_HASHED otherwise.
        UserDetailsUtils.HashingMode hashingMode = a(hashesByKey, "em_s256_std", (String) rawDetails.a.get("em_s256_std")) | a(hashesByKey, "em_s256_nd", (String) rawDetails.a.get("em_s256_nd")) | a(hashesByKey, "ph_s256_e1", (String) rawDetails.a.get("ph_s256_e1")) | a(hashesByKey, "ph_s256_d", (String) rawDetails.a.get("ph_s256_d")) ? UserDetailsUtils.HashingMode.DEV_HASHED : UserDetailsUtils.HashingMode.SDK_HASHED;
        synchronized (this) {
            try {
                SingularInstance singularInstance = SingularInstance.q;
                Application application = singularInstance == null ? null : singularInstance.a;
                SingularDataStore dataStore = application != null ? SingularDataStore.a(application, "singular-pref-session") : null;
                if (dataStore == null) {
                    return;
                }
                // If no entry survived hashing or validation, any earlier stored details are
                // cleared instead of storing an empty object.
                if (hashesByKey.isEmpty()) {
                    b();
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry entry2 : (Set<Map.Entry>) hashesByKey.entrySet()) {
                    jsonObject.put((String) entry2.getKey(), entry2.getValue());
                }
                // The mode is written after the detail keys; e later treats a payload holding only
                // this key as empty.
                jsonObject.put("pii_m", hashingMode.a);
                String string = jsonObject.toString();
                String encrypted = null;
                if (!Utils.l(string)) {
                    try {
                        encrypted = UserDetailsEncryptionProvider.c(string);
                    } catch (Throwable e2) {
                    }
                }
                // On encryption failure the method returns early, so the store and the cache keep
                // their earlier values.
                if (Utils.l(encrypted)) {
                    return;
                }
                dataStore.i("p_pii", encrypted);
                // The cache takes the plain JSON that was just encrypted. With b set, d returns it
                // without reading the store back.
                this.a = string;
                this.b = true;
            } catch (Throwable e3) {
            }
        }
    }
}
