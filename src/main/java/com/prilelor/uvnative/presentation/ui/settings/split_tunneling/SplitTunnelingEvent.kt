package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

/**
 * Eventos de la pantalla de split tunneling.
 */
sealed class SplitTunnelingEvent {
    /** El usuario cambió el modo de ruteo. */
    data class SelectMode(
        val mode: SplitTunnelingMode,
    ) : SplitTunnelingEvent()

    /** Se añadió [packageName] a las opciones seleccionadas. */
    data class AddApp(
        val packageName: String,
    ) : SplitTunnelingEvent()

    /** Se quitó [packageName] de las opciones seleccionadas. */
    data class RemoveApp(
        val packageName: String,
    ) : SplitTunnelingEvent()

    /** El texto de búsqueda cambió. */
    data class SearchChanged(
        val query: String,
    ) : SplitTunnelingEvent()

    /** El usuario salió de la pantalla. */
    object ScreenExited : SplitTunnelingEvent()
}
