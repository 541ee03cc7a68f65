package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's sign-in result (Firebase Auth is not served by Maven Central): the credential the
 * session was opened with.
 */
public final class AuthResult {
    private final AuthCredential credential;

    AuthResult(AuthCredential credential) {
        this.credential = credential;
    }

    public AuthCredential getCredential() {
        return credential;
    }
}
