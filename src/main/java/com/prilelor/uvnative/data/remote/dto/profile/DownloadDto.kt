/*
 * Gson maps one download entry, with its date and size, into this class.
 */
package com.prilelor.uvnative.data.remote.dto.profile

import com.google.gson.annotations.SerializedName

data class DownloadDto(
    @SerializedName("date") private val date: String,
    @SerializedName("sizeMb") private val sizeMb: Int
)
