package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

/** Which apps go through the VPN: all, all but the selected ones, or only the selected ones. */
enum class SplitTunnelingMode {
    ALL_APPS,
    EXCLUDE_SELECTED,
    ONLY_SELECTED
}
