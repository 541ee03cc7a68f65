package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Auth (not served by Maven Central, and its backend can't be reached here): one session per
 * process. signInWithCredential opens it with the given credential and signOut closes it; no server is asked.
 */
public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private AuthCredential currentCredential;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        currentCredential = credential;
        return Tasks.forResult(new AuthResult(credential));
    }

    public synchronized void signOut() {
        currentCredential = null;
    }
}
