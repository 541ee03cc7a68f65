/*
 * One choice offered by a question, with an id, display title, sort order and integer value.
 */
package com.prilelor.uvnative.data.remote.dto.feedback

import com.google.gson.annotations.SerializedName

data class ItemDto(
    @SerializedName("id") var id: String,
    @SerializedName("order") var order: Int,
    @SerializedName("title") var title: String,
    @SerializedName("value") var value: Int
)
