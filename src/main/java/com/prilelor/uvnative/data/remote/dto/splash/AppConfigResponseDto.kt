package com.prilelor.uvnative.data.remote.dto.splash

import com.google.gson.annotations.SerializedName

/**
 * Raw network DTO for the app configuration.
 *
 * Every field is [SerializedName] so Gson maps the JSON keys directly.
 * Only [privacyPolicyUrl] and [pingInfoDto] are required; the other
 * sections may be absent from the response.
 */
data class AppConfigResponseDto(
    @SerializedName("pingInfo") val pingInfoDto: PingInfoDto,
    @SerializedName("privacyPolicyUrl") val privacyPolicyUrl: String,
    @SerializedName("termOfServiceUrl") val termOfServiceUrl: String?,
    @SerializedName("referAndEarnUrl") val referAndEarnUrl: String?,
    @SerializedName("iCanConnectButThereIsAProblem") val iCanConnectButThereIsAProblem: String?,
    @SerializedName("howToUseTheAppUrl") val howToUseTheAppUrl: String?,
    @SerializedName("iCantGetConnectedUrl") val iCantGetConnectedUrl: String?,
    @SerializedName("acknowledgementsUrl") val acknowledgementsUrl: String?,
    @SerializedName("update") val update: UpdateInfoDto?,
    @SerializedName("specialOffer") val specialOffer: SpecialOfferDto?,
    @SerializedName("homeBannerUrl") val homeBannerUrl: String?,
    @SerializedName("trialInfo") val trialInfo: TrialInfoDto?,
    @SerializedName("byoConfigEnabled") val byoConfigEnabled: Boolean?,
    @SerializedName("advertisementCooldownSeconds") val advertisementCooldownSeconds: Long?,
)
