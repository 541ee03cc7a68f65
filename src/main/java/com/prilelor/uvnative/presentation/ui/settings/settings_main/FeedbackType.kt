package com.prilelor.uvnative.presentation.ui.settings.settings_main

/**
 * Which feedback flow a confirmation opens: the survey, general feedback, or account deletion.
 * [surveyId] is the survey type the server is asked for (GET /surveys?type=).
 */
enum class FeedbackType(val surveyId: String) {
    Survey("FEEDBACK"),
    General("FEEDBACK"),
    DeleteAccount("DELETE_ACCOUNT")
}
