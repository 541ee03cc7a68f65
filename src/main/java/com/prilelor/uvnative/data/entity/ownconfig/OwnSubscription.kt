/*
 * A subscription with its id, name, URL and the number of configs it holds.
 */
package com.prilelor.uvnative.data.entity.ownconfig

data class OwnSubscription(
    val id: String,
    val name: String,
    val url: String,
    val configCount: Int
)
