/*
 * Applies a chosen language when invoked: it saves the selection, tells the caller, restarts
 * MainActivity in a fresh task and then reports the change to analytics. The class is itself a
 * no-argument function, so an instance can be passed straight in as a click handler.
 */
package com.prilelor.uvnative.presentation.ui.settings.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.syrania.library.network.storage.NewStorageService
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import io.soltarel.analytics.events.ChangeLanguage

class LanguageConfirmAction(
    private val context: Context,
    private val selectedLanguage: MutableState<String>,
    private val storage: NewStorageService?,
    private val analyticsHelper: AnalyticsHelper,
    private val initialLanguage: String,
    private val onLanguageChanged: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Storage is nullable, and when it is null the choice is not saved, but the callback, the
        // restart and the event still run.
        storage?.putMmkvString("selected_language", selectedLanguage.value)
        onLanguageChanged(selectedLanguage.value)

        // Using CLEAR_TASK with NEW_TASK drops the existing back stack, so MainActivity starts
        // fresh with the new language; finish only runs when the context is an Activity.
        val intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
        (context as? Activity)?.finish()

        // Any code other than "ar" is reported as english, so "fr" becomes "english".
        val currentLang = if (selectedLanguage.value == "ar") "arabic" else "english"
        val previousLang = if (initialLanguage == "ar") "arabic" else "english"

        val event = ChangeLanguage(
            currentLang,
            previousLang,
            "Android",
            "2.14.4"
        )

        analyticsHelper.trackEvent(event)
    }
}
