/*
 * Fixes the JVM facade class name and holds one file-private SingularLog built with "Singular".
 */
@file:JvmName("SingularDataStoreKt")

package com.singular.sdk.internal

/**
 * Private at top level, so only this file can reach it.
 */
private val singularLog = SingularLog("Singular")
