/*
 * Gson maps the config's optional update object here: a download URL, the latest version string
 * and a list of ReleaseNoteDto entries.
 */
package com.prilelor.uvnative.data.remote.dto.splash

import com.google.gson.annotations.SerializedName

data class UpdateInfoDto(
    @SerializedName("downloadUrl") val downloadUrl: String,
    @SerializedName("latestVersion") val latestVersion: String,
    @SerializedName("releaseNotes") val releaseNotes: List<ReleaseNoteDto>,
    /** Raw status string. */
    @SerializedName("status") val status: String,
)
