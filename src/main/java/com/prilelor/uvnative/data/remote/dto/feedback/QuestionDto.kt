/*
 * One survey question as Gson maps it from JSON; layout and type are matched to their enums by
 * constant name, and items is the only nullable field.
 */
package com.prilelor.uvnative.data.remote.dto.feedback

import com.google.gson.annotations.SerializedName

data class QuestionDto(
    @SerializedName("description") var description: String,
    @SerializedName("id") var id: String,
    @SerializedName("items") var items: List<ItemDto>?,
    @SerializedName("layout") var layout: LayoutType,
    @SerializedName("optional") var optional: Boolean,
    @SerializedName("questionOrder") var order: Int,
    @SerializedName("placeholder") var placeholder: String,
    @SerializedName("title") var title: String,
    @SerializedName("type") var type: QuestionType
)
