/*
 * Feeds Compose previews lists of ServerList entries, but its sequence is empty, so it supplies no
 * values.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.prilelor.uvnative.data.entity.server.ServerList

class ServersItemProvider :
    PreviewParameterProvider<List<ServerList>> {
    override val values: Sequence<List<ServerList>>
        get() = emptySequence()
}
