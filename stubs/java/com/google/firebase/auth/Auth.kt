package com.google.firebase.auth

import com.google.firebase.Firebase

/**
 * Stand-in for Firebase Auth's Kotlin entry point (Firebase Auth is not served by Maven Central): the process's
 * FirebaseAuth, reached from Firebase as the library writes it.
 */
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
