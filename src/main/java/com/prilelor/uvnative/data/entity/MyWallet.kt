/*
 * Holds a wallet's address and title, both optional and null by default.
 */
package com.prilelor.uvnative.data.entity

data class MyWallet(
    val address: String? = null,
    val title: String? = null
)
