/*
 * Sign-in methods, each with the lowercase string sent as auth_method.
 */
package io.soltarel.analytics.events

enum class AuthMethod(val wireValue: String) {
    EMAIL("email"),
    GOOGLE("google"),
    APPLE("apple"),
}
