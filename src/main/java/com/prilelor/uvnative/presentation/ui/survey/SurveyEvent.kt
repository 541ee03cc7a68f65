/*
 * Lists the user actions a survey screen can report: navigation clicks, selecting one answer or
 * several answers tied to a question id, and screen visibility by type.
 */
package com.prilelor.uvnative.presentation.ui.survey

import com.prilelor.uvnative.data.entity.survey.Answer

sealed class SurveyEvent {
    data object BackClick : SurveyEvent()
    data object NextClick : SurveyEvent()
    data class SelectAnswer(val answer: Answer) : SurveyEvent()
    data class SelectAnswers(val answers: ArrayList<Answer>, val questionId: String) : SurveyEvent()
    data object SkipClick : SurveyEvent()
    data class ScreenVisible(val type:String) : SurveyEvent()
}
