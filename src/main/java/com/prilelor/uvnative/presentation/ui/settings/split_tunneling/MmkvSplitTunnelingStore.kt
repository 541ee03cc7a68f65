package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

import javax.inject.Inject
import com.prilelor.uvnative.services.vpn.util.MmkvManager

/**
 * Implementación real del almacén respaldada por MMKV.
 *
 * Mapea los modos a las claves de preferencias de la app:
 * - [SplitTunnelingMode.ALL_APPS] -> per-app desactivado.
 * - [SplitTunnelingMode.EXCLUDE_SELECTED] -> per-app activo + bypass activo.
 * - [SplitTunnelingMode.ONLY_SELECTED] -> per-app activo + bypass inactivo.
 */
class MmkvSplitTunnelingStore @Inject constructor() : SplitTunnelingStore {
    override var mode: SplitTunnelingMode
        get() {
            val perAppEnabled = MmkvManager.settingsStorage.decodeBool("pref_per_app_proxy", false)
            val bypassEnabled = MmkvManager.settingsStorage.decodeBool("pref_bypass_apps", false)
            // Bypass is ignored while per-app is off, so both flag combinations with per-app false
            // read back as ALL_APPS.
            return when {
                !perAppEnabled -> SplitTunnelingMode.ALL_APPS
                bypassEnabled -> SplitTunnelingMode.EXCLUDE_SELECTED
                else -> SplitTunnelingMode.ONLY_SELECTED
            }
        }
        set(value) {
            // Both flags are always written, so the next read returns exactly this mode. Writing
            // ALL_APPS also clears bypass.
            val perApp = value != SplitTunnelingMode.ALL_APPS
            val bypass = value == SplitTunnelingMode.EXCLUDE_SELECTED
            MmkvManager.settingsStorage.encode("pref_per_app_proxy", perApp)
            MmkvManager.settingsStorage.encode("pref_bypass_apps", bypass)
        }

    /**
     * A missing key reads as an empty set. The mode setter never touches this key, so the
     * selection survives mode changes.
     */
    override var selectedPackages: Set<String>
        get() = MmkvManager.settingsStorage.decodeStringSet("pref_per_app_proxy_set", null) ?: emptySet()
        set(value) {
            MmkvManager.settingsStorage.encode("pref_per_app_proxy_set", value.toMutableSet())
        }
}
