/*
 * Events the protocols screen sends to its handler: either a protocol was picked or the screen
 * became visible.
 */
package com.prilelor.uvnative.presentation.ui.settings.protocols

import com.prilelor.uvnative.data.entity.protocol.Protocol

sealed class ProtocolsEvent {

    data class OnProtocolSelected(val value: Protocol) : ProtocolsEvent()
    object OnScreenVisible: ProtocolsEvent()
}
