/*
 * Holds one immutable snapshot of a survey screen's data, navigation controls and outcome flags.
 */
package com.prilelor.uvnative.presentation.ui.survey

import com.prilelor.uvnative.data.entity.survey.Answer
import com.prilelor.uvnative.data.entity.survey.SurveyResponse

/**
 * The defaults describe the first render: loading is true, there are no surveys, the index is 0,
 * only Next is shown and enabled, and the error is empty.
 */
data class SurveyState(
    val isDismiss: Boolean = false,
    val isSent: Boolean = false,
    val isLoading: Boolean = true,
    val isDeleteAccount: Boolean = false,
    val isLastQuestion: Boolean = false,

    val inNextVisible: Boolean = true,
    val inBackVisible: Boolean = false,
    val inSkipVisible: Boolean = false,
    val inNextEnable: Boolean = true,
    val inBackEnable: Boolean = true,

    val surveys: SurveyResponse? = null,
    val currentIndex: Int = 0,
    val answer: List<Answer> = emptyList(),
    val error: String = ""
)
