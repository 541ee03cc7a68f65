/*
 * Defaults give a state that is not loading, has no items and has an empty error.
 */
package com.prilelor.uvnative.presentation.ui.settings.protocols

import com.prilelor.uvnative.data.entity.protocol.Protocol

data class ProtocolsScreenState(
    val isLoading : Boolean = false,
    val items : List<Protocol> = emptyList(),
    val error : String ="",

)
