package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

/**
 * Proveedor de aplicaciones instaladas.
 */
interface InstalledAppsProvider {
    /**
     * Recupera todas las aplicaciones lanzables del dispositivo.
     */
    suspend fun getLaunchableApps(): List<InstalledApp>
}
