/*
 * Tallies added configs and those skipped as unsupported, invalid or duplicate, each starting at
 * zero.
 */
package com.prilelor.uvnative.data.entity.ownconfig

data class ImportResult(
    val added: Int = 0,
    val skippedUnsupported: Int = 0,
    val skippedInvalid: Int = 0,
    val skippedDuplicate: Int = 0
)
