/*
 * Actions the settings screen sends: screen shown, intro done, login tap, base URL and ad mode
 * changes, and a review request that needs the current Activity.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import android.app.Activity

sealed class SettingsEvent {
    object OnScreenVisible: SettingsEvent()
    object IntroComplete: SettingsEvent()

   object OnLogInClick: SettingsEvent()
    data class ChangeBaseURL(val baseUrl: String): SettingsEvent()
    data class ChaneAdMode(val mode: DevAdMode): SettingsEvent()
    data class RequestReview(val activity: Activity): SettingsEvent()
}
