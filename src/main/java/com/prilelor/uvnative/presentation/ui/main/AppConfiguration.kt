/*
 * Models the app configuration fetch as one of three states: still loading, fetched with its
 * response, or failed with a message and issue type.
 */
package com.prilelor.uvnative.presentation.ui.main

import com.prilelor.uvnative.data.entity.splash.AppConfigResponse
import io.soltarel.analytics.events.ConnectionIssueType

sealed class AppConfiguration {
    object Loading : AppConfiguration()
    data class Fetched(val context: AppConfigResponse) : AppConfiguration()
    data class Error(
        val message: String,
        val issueType: ConnectionIssueType
    ) : AppConfiguration()

}
