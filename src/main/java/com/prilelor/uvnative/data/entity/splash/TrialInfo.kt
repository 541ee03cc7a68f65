/*
 * Carries a trial's active flag together with its Play Store SKU identifier string.
 */
package com.prilelor.uvnative.data.entity.splash

data class TrialInfo(
    val isActive: Boolean,
    val playStoreSkuId: String
)
