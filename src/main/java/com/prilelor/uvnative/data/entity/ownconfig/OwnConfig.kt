/*
 * A named config of some OwnConfigType with an address, a subscription id and an optional
 * delayMillis.
 */
package com.prilelor.uvnative.data.entity.ownconfig

data class OwnConfig(
    val guid: String,
    val name: String,
    val type: OwnConfigType,
    val address: String,
    val subscriptionId: String,
    val delayMillis: Long?
)
