/*
 * Holds a user profile with invite data, a premium flag, an optional email and a subscription;
 * every field has a default, so UserMe() needs no arguments.
 */
package com.prilelor.uvnative.data.entity.profile

data class UserMe(
    val id: String = "",
    val inviteCode: String = "",
    val invitedCount: Int = 0,
    val isPremium: Boolean = false,
    val email: String? = null,
    val subscription: Subscription? = null
)
