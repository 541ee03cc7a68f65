/*
 * Holds one protocol's value, name and description as plain strings.
 */
package com.prilelor.uvnative.data.entity.server

data class Protocol(
    val value: String,
    val name: String,
    val description: String,
)
