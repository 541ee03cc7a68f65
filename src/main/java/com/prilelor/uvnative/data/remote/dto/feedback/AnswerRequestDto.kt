/*
 * Bundles a list of answers with the survey id they belong to, as one Gson request body.
 */
package com.prilelor.uvnative.data.remote.dto.feedback

import com.google.gson.annotations.SerializedName

data class AnswerRequestDto(
    @SerializedName("answers") val answers: List<AnswerDto>,
    @SerializedName("surveyId") val surveyId: String
)
