/*
 * Pairs a release note's text with an integer position; data class equality compares both fields.
 */
package com.prilelor.uvnative.data.entity.splash

data class ReleaseNote(
    val position: Int,
    val note: String
)
