/*
 * Groups every answer to one survey; toAnswerRequestDto turns it into a request body.
 */
package com.prilelor.uvnative.data.entity.survey

data class AnswerRequest(
    val answers: List<Answer>,
    val surveyId: String
)
