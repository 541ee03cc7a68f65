package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.compose.runtime.Immutable
import com.prilelor.uvnative.data.entity.profile.UserMe

// State ui settings screen
@Immutable
data class SettingsScreenState(
    val isLoading: Boolean = false,
    val isUserPremium: Boolean,
    val baseURL: String,
    val adMode: DevAdMode,
    val myProfile: UserMe = UserMe(),
    val isIntroPass: Boolean,
    val isUserGuest: Boolean,
    val maskedEmail: String,
    val isTrialEligible: Boolean,
    val selectedLanguage: String
) {
    // updateProfileLoading is always reported as false
    override fun toString(): String =
        "SettingsScreenState(isLoading=$isLoading, updateProfileLoading=false, isUserPremium=$isUserPremium, " +
            "baseURL=$baseURL, adMode=$adMode, myProfile=$myProfile, isIntroPass=$isIntroPass, " +
            "isUserGuest=$isUserGuest, maskedEmail=$maskedEmail, isTrialEligible=$isTrialEligible, " +
            "selectedLanguage=$selectedLanguage)"
}
