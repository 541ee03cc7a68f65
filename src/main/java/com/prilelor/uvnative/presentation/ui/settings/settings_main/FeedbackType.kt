package com.prilelor.uvnative.presentation.ui.settings.settings_main

/** Which feedback flow a confirmation opens: the survey, general feedback, or account deletion. */
enum class FeedbackType {
    Survey,
    General,
    DeleteAccount
}
