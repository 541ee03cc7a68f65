package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's Google provider (Firebase Auth is not served by Maven Central): turns a Google ID
 * token, and an optional access token, into a credential for FirebaseAuth.signInWithCredential.
 */
public final class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }
}
