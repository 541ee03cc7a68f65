/*
 * Holds one empty ConcurrentHashMap per instance; class load creates a SingularLog tagged
 * ErrorReporter.
 */
package com.singular.sdk.internal;

import java.util.concurrent.ConcurrentHashMap;

class ErrorReporter {
    public final ConcurrentHashMap a = new ConcurrentHashMap();

    static {
        new SingularLog("ErrorReporter");
    }

    public ErrorReporter() {
    }
}
