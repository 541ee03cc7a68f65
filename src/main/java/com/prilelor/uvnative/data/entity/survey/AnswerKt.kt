/*
 * Converts an AnswerRequest to its DTO, mapping answers in order.
 */
package com.prilelor.uvnative.data.entity.survey

import com.prilelor.uvnative.data.remote.dto.feedback.AnswerDto
import com.prilelor.uvnative.data.remote.dto.feedback.AnswerRequestDto

fun AnswerRequest.toAnswerRequestDto(): AnswerRequestDto {
    val answertDto = answers.map {
        // Empty text or item id becomes null, so Answer("", "", "q1") yields AnswerDto(null, null,
        // "q1"), while questionId passes through unchanged even when empty.
        AnswerDto(
            answerText = it.answerText.ifEmpty { null },
            itemId = if (it.itemId.isEmpty()) null else it.itemId,
            questionId = it.questionId
        )
    }

    return AnswerRequestDto(
        surveyId = surveyId,
        answers = answertDto
    )
}
