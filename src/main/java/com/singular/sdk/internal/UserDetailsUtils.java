/*
 * Holds a shared logger, a lowercase table of the sixteen hex digit characters, an empty literals
 * interface and a hashing-mode enum with numeric codes.
 */
package com.singular.sdk.internal;

final class UserDetailsUtils {

    private static final SingularLog log = new SingularLog("UserDetailsUtils");
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    public interface UserDetailsLiterals {
    }

    public enum HashingMode {
        DEV_HASHED(0),
        SDK_HASHED(1);

        /**
         * Numeric code carried by each mode: 0 for DEV_HASHED and 1 for SDK_HASHED.
         */
        public final int value;

        HashingMode(final int newValue) {
            value = newValue;
        }
    }
}
