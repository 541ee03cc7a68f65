/*
 * One server in domain form; needPremium is true only for premium servers the user cannot access,
 * and toServer leaves isOwnConfig false.
 */
package com.prilelor.uvnative.data.entity.server

data class Server(
    val id: String,
    val name: String,
    val status: String,
    val needPremium: Boolean,
    val isPremium: Boolean,
    val isSelectable: Boolean,
    val quality: Quality,
    val countryCode: String,
    val countryName: String,
    val protocols: List<Protocol>,
    val isOwnConfig: Boolean = false,
    val imageURL: String? = null
)
