/*
 * Top-level survey object that Gson builds from JSON, holding its questions; type here is a plain
 * string, unlike the enum in QuestionDto.
 */
package com.prilelor.uvnative.data.remote.dto.feedback

import com.google.gson.annotations.SerializedName

data class SurveyResponseDto(
    @SerializedName("active") var active: Boolean,
    @SerializedName("description") var description: String,
    @SerializedName("id") var id: String,
    @SerializedName("questions") var questions: List<QuestionDto>,
    @SerializedName("title") var title: String,
    @SerializedName("type") var type: String
)
