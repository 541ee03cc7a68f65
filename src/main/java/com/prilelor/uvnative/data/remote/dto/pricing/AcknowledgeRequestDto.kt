/*
 * Carries one purchase token, serialized by Gson under key purchaseToken.
 */
package com.prilelor.uvnative.data.remote.dto.pricing

import com.google.gson.annotations.SerializedName

data class AcknowledgeRequestDto(@SerializedName("purchaseToken") val purchaseToken: String)
