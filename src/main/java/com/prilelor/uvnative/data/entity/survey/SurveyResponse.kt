/*
 * A survey with its active flag, type, texts and list of questions.
 */
package com.prilelor.uvnative.data.entity.survey

data class SurveyResponse(
    val active: Boolean,
    val description: String,
    val id: String,
    val questions: List<Question>,
    val title: String,
    val type: String
)
