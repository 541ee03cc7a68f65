/*
 * Holds two fixed integer collections: reviewSteps as a set for membership checks, and checkpoints
 * as an ordered list.
 */
package com.prilelor.uvnative.domain.interceptor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object StartupScreenResolver {

    val reviewSteps: Set<Int> = setOf(3, 6, 11)

    val checkpoints: List<Int> = listOf(2, 7, 15)
}
