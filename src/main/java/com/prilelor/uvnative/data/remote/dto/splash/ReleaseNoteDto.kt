/*
 * One entry of UpdateInfoDto.releaseNotes, pairing note text with an Int position.
 */
package com.prilelor.uvnative.data.remote.dto.splash

import com.google.gson.annotations.SerializedName

data class ReleaseNoteDto(
    @SerializedName("position") val position: Int,
    @SerializedName("note") val note: String,
)
