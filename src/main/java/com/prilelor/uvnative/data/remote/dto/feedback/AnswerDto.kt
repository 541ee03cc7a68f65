/*
 * One survey answer serialized by Gson; text and item id may be null, question id may not.
 */
package com.prilelor.uvnative.data.remote.dto.feedback

import com.google.gson.annotations.SerializedName

data class AnswerDto(
    @SerializedName("answerText") val answerText: String?,
    @SerializedName("itemId") val itemId: String?,
    @SerializedName("questionId") val questionId: String
)
