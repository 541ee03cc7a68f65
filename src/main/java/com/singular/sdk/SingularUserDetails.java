/*
 * Collects user detail strings by key in insertion order; SingularUserDetails.a either stores or
 * removes an entry depending on Utils.l.
 */
package com.singular.sdk;

import com.singular.sdk.internal.Utils;

import java.util.LinkedHashMap;

public class SingularUserDetails {
    public final LinkedHashMap a = new LinkedHashMap();

    /**
     * When Utils.l(value) is true the key is removed; otherwise the value is stored. Storing again
     * under an existing key keeps that key's original position in the LinkedHashMap.
     */
    public final void a(String key, String value) {
        boolean l = Utils.l(value);
        LinkedHashMap linkedHashMap = this.a;
        if (l) {
            linkedHashMap.remove(key);
        } else {
            linkedHashMap.put(key, value);
        }
    }
}
