package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

/**
 * Estado inmutable de la pantalla de split tunneling.
 */
data class SplitTunnelingState(
    /** Modo de ruteo seleccionado actualmente. */
    val mode: SplitTunnelingMode,
    /** Conjunto de `packageName` seleccionados como opciones. */
    val selectedPackages: Set<String>,
    /** Catálogo completo de aplicaciones instaladas disponibles. */
    val apps: List<InstalledApp>,
    /** Texto de búsqueda actual. */
    val searchQuery: String,
    /** Flag de carga del catálogo de apps. */
    val isLoading: Boolean,
)
