package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's credential (Firebase Auth is not served by Maven Central): the provider and the
 * tokens a sign-in presents, as GoogleAuthProvider builds them.
 */
public class AuthCredential {
    private final String provider;
    private final String idToken;
    private final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getProvider() {
        return provider;
    }

    String getIdToken() {
        return idToken;
    }

    String getAccessToken() {
        return accessToken;
    }
}
