/*
 * Combines a latest version string, download URL, ordered release notes and an UpdateType status.
 */
package com.prilelor.uvnative.data.entity.splash

data class UpdateInfo(
    val downloadUrl: String,
    val latestVersion: String,
    val releaseNotes: List<ReleaseNote>,
    val status: UpdateType
)
