/*
 * An interaction source that keeps nothing: its flow is always empty and every emit is dropped, so
 * no press or hover state reaches observers.
 */
package com.prilelor.uvnative.util

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    /**
     * Returns true so the interaction is reported as accepted, though it is discarded.
     */
    override fun tryEmit(interaction: androidx.compose.foundation.interaction.Interaction): Boolean = true
    override suspend fun emit(interaction: androidx.compose.foundation.interaction.Interaction) {}
}
