package com.singular.sdk;

/**
 * Stand-in for the Singular attribution SDK's start settings (com.singular.sdk:singular_sdk), which Maven Central does
 * not serve: the app's key and secret, and the handler the SDK tells the device's Singular id (SDID) to.
 */
public final class SingularConfig {
    final String apiKey;
    final String secret;
    SDIDAccessorHandler sdidAccessorHandler;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withSdidAccessorHandler(SDIDAccessorHandler handler) {
        this.sdidAccessorHandler = handler;
        return this;
    }
}
