/*
 * Builds a context whose resources resolve in a chosen locale. wrap copies the base configuration,
 * sets the locale, the locale list and the layout direction on the copy, and then wraps the
 * context from createConfigurationContext, so the original configuration is left unchanged.
 */
package com.prilelor.uvnative.services.vpn.util

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

/**
 * A context whose resources use a given locale.
 */
class MyContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context, newLocale: Locale): ContextWrapper {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(newLocale)
            configuration.setLocales(LocaleList(newLocale))
            // The layout direction follows the locale, so right-to-left languages mirror the
            // layout.
            configuration.setLayoutDirection(newLocale)
            return MyContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
