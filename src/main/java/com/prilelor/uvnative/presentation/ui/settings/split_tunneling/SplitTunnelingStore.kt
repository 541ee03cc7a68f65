package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

/**
 * Lectura y escritura de la configuración persistente de app-routing.
 */
interface SplitTunnelingStore {
    var mode: SplitTunnelingMode
    /**
     * Package names used by EXCLUDE_SELECTED and ONLY_SELECTED; ALL_APPS ignores them.
     */
    var selectedPackages: Set<String>
}
