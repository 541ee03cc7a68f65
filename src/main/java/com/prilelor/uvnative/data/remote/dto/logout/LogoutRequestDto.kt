/*
 * Gson request body carrying the refresh token for a logout call.
 */
package com.prilelor.uvnative.data.remote.dto.logout

import com.google.gson.annotations.SerializedName

data class LogoutRequestDto(@SerializedName("refreshToken") private val refreshToken: String)
