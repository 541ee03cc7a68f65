package com.prilelor.uvnative.presentation.ui.settings.language

import android.content.Context
import java.util.Locale

/**
 * Keeps the locale that log lines are written in matching the language picked in the settings.
 */
object NebulaTunnelController {
    fun setLocaleForLogs(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        context.resources.configuration.setLocale(locale)
    }
}
