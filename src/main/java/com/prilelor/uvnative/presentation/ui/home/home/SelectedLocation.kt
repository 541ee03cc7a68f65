package com.prilelor.uvnative.presentation.ui.home.home

/**
 * Every field has a default, so SelectedLocation() gives an empty, non-premium, non-smart value.
 */
data class SelectedLocation(val id: String = "",val name: String = "", val code: String = "", val isOwnConfig: Boolean = false, val imageURL: String = "", val isPremium: Boolean = false, val isSmartServer: Boolean = false) {
    // The smart server is identified by a fixed key instead of its location name
    fun resolveId(): String {
        return if (isSmartServer) "smart_server" else name
    }
}
