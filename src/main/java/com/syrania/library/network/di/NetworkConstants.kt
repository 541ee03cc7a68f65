/*
 * Maps the package name to an environment name and that name to a Retrofit base URL; NetworkModule
 * chains both once when it builds Retrofit.
 */
package com.syrania.library.network.di

import android.content.Context

object NetworkConstants {
    fun getEnvironment(context: Context): String {
        return when {
            // Checked first, so a package name containing both dev and staging yields dev.
            context.packageName.contains("dev") -> "dev"
            context.packageName.contains("staging") -> "staging"
            else -> "production"
        }
    }

    fun getBaseUrl(environment: String): String {
        return when (environment) {
            "dev" -> "https://client-dev.backend.example/"
            "staging" -> "https://client.backend.example/"
            "production" -> "https://client.vpnservice.example/"
            else -> "https://client.vpnservice.example/"
        }
    }
}
