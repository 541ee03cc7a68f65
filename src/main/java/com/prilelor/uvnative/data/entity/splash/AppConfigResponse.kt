/*
 * Holds the mapped app configuration together with the last soft-update version the user passed.
 * It works out from these whether a forced or an optional update applies.
 */
package com.prilelor.uvnative.data.entity.splash

data class AppConfigResponse(
    val pingInfo: PingInfo,
    val privacyPolicyUrl: String,
    val termOfServiceUrl: String,
    val referAndEarnUrl: String,
    val acknowledgementsUrl: String,
    val iCantGetConnectedUrl: String,
    val iCanConnectButThereIsAProblem: String,
    val howToUseTheAppUrl: String,
    val update: UpdateInfo? = null,
    val lastPassedSoftUpdate: String,
    val specialOffer: SpecialOffer? = null,
    val homeBannerUrl: String? = null,
    val trialInfo: TrialInfo? = null,
    val advertisementCooldownSeconds: Long? = null,
    val byoConfigEnabled: Boolean = false
) {
    /**
     * True only when update info exists and its status is FORCE. A null update gives false.
     */
    fun isForceUpdateEnable() = update?.status == UpdateType.FORCE
    /**
     * Example: status OPTIONAL, latestVersion "B" and lastPassedSoftUpdate "A" give true. Once
     * lastPassedSoftUpdate equals "B", or when update is null, it gives false.
     */
    fun isSoftUpdateEnable() = update?.status == UpdateType.OPTIONAL && lastPassedSoftUpdate != update?.latestVersion
}
