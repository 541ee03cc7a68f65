/*
 * Each change rewrites the whole map to the file with Java serialization, unlike MMKV's own
 * memory-mapped format. A file this code cannot deserialize, MMKV's own files included, loads as
 * an empty store.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent's MMKV key-value store, whose native library can't load on a JVM: the members the app calls,
 * storing for real. Each instance keeps its values in memory and writes them to ROOT/ID after each change, so they
 * survive a new instance of the app; instances are shared by ID, as MMKV's are.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static File root;

    private File file;
    private HashMap<String, Object> values;

    private MMKV(File file, HashMap<String, Object> values) {
        this.file = file;
        this.values = values;
    }

    public static String initialize(Context context) {
        synchronized (INSTANCES) {
            root = new File(context.getFilesDir(), "mmkv");
            root.mkdirs();
            // An instance already handed out (kept by long-lived objects) now reads and writes the new root's file,
            // as a fresh process would.
            for (Map.Entry<String, MMKV> entry : INSTANCES.entrySet()) {
                entry.getValue().open(new File(root, entry.getKey()));
            }
            return root.getAbsolutePath();
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        synchronized (INSTANCES) {
            if (root == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
            return INSTANCES.computeIfAbsent(id, key -> {
                MMKV kv = new MMKV(null, new HashMap<>());
                kv.open(new File(root, key));
                return kv;
            });
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized void open(File file) {
        this.file = file;
        this.values = new HashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                values = (HashMap<String, Object>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                values = new HashMap<>();
            }
        }
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T get(String key, Class<T> type, T defaultValue) {
        Object v = values.get(key);
        return type.isInstance(v) ? (T) v : defaultValue;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value == null ? null : value.clone()); }
    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }

    public String decodeString(String key) { return get(key, String.class, null); }
    public String decodeString(String key, String defaultValue) { return get(key, String.class, defaultValue); }
    public boolean decodeBool(String key) { return get(key, Boolean.class, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return get(key, Boolean.class, defaultValue); }
    public int decodeInt(String key) { return get(key, Integer.class, 0); }
    public int decodeInt(String key, int defaultValue) { return get(key, Integer.class, defaultValue); }
    public long decodeLong(String key) { return get(key, Long.class, 0L); }
    public long decodeLong(String key, long defaultValue) { return get(key, Long.class, defaultValue); }
    public byte[] decodeBytes(String key) { return get(key, byte[].class, null); }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key) {
        Set<String> v = get(key, Set.class, null);
        return v == null ? null : new HashSet<>(v);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> v = decodeStringSet(key);
        return v == null ? defaultValue : v;
    }

    public void removeValueForKey(String key) { put(key, null); }

    public synchronized String[] allKeys() { return values.keySet().toArray(new String[0]); }

    public synchronized boolean containsKey(String key) { return values.containsKey(key); }

    // SharedPreferences and its Editor: MMKV is both, and writes at once.
    @Override public synchronized Map<String, ?> getAll() { return new HashMap<>(values); }
    @Override public String getString(String key, String defValue) { return decodeString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) {
        Set<String> v = decodeStringSet(key);
        return v == null ? defValues : v;
    }
    @Override public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return get(key, Float.class, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    @Override public boolean contains(String key) { return containsKey(key); }
    @Override public Editor edit() { return this; }
    /**
     * Registering or unregistering a listener does nothing and no change is ever reported, whereas
     * MMKV throws UnsupportedOperationException for these calls. getAll likewise returns a copy of
     * every value where MMKV throws the same exception.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public synchronized Editor clear() {
        values.clear();
        put("", null);
        return this;
    }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
