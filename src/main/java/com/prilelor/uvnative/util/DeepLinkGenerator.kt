/*
 * Builds three navigation deep links with one shared path, made by filling {name} placeholders in
 * a pattern.
 */
package com.prilelor.uvnative.util

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

fun buildDeepLinks(pattern: String, args: Map<String, String?>): List<NavDeepLink> {
    // Each {key} is replaced with its value, and a null value becomes empty: "user/{id}" with id =
    // null gives "user/".
    val path = args.entries.fold(pattern) { acc, (k, v) ->
        acc.replace("{$k}", v.orEmpty())
    }
    return listOf(
        navDeepLink {
            uriPattern = "exampleapp://app/$path"
        },
        navDeepLink {
            uriPattern = "https://app.example/app/$path"
        },
        navDeepLink {
            uriPattern = "http://app.example/app/$path"
        }
    )
}
