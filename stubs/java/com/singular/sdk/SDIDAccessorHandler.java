package com.singular.sdk;

/**
 * Stand-in for the Singular attribution SDK (com.singular.sdk:singular_sdk), which Maven Central does not serve: told
 * the device's Singular id (SDID) once the SDK has one.
 */
public interface SDIDAccessorHandler {
    /** The SDID the app set itself was taken. */
    void didSetSdid(String result);

    /** The SDK received the device's SDID. */
    void sdidReceived(String result);
}
