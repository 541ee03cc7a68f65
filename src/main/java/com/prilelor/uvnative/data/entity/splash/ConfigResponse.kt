package com.prilelor.uvnative.data.entity.splash

import com.prilelor.uvnative.data.remote.dto.pricing.toPlan
import com.prilelor.uvnative.data.remote.dto.splash.AppConfigResponseDto
import com.prilelor.uvnative.data.remote.dto.splash.PingInfoDto
import com.prilelor.uvnative.data.remote.dto.splash.ReleaseNoteDto
import com.prilelor.uvnative.data.remote.dto.splash.SpecialOfferDto
import com.prilelor.uvnative.data.remote.dto.splash.TrialInfoDto
import com.prilelor.uvnative.data.remote.dto.splash.UpdateInfoDto

/**
 * Nullable URLs other than the privacy policy become empty strings. homeBannerUrl and absent
 * nested objects stay null. The DTO's own byoConfigEnabled wins over the parameter, which is used
 * only when the DTO value is null.
 */
fun AppConfigResponseDto.toDomain(
    lastPassedSoftUpdate: String,
    byoConfigEnabled: Boolean
): AppConfigResponse {
    return AppConfigResponse(
        pingInfo = pingInfoDto.toDomain(),
        privacyPolicyUrl = privacyPolicyUrl,
        termOfServiceUrl = termOfServiceUrl.orEmpty(),
        referAndEarnUrl = referAndEarnUrl.orEmpty(),
        acknowledgementsUrl = acknowledgementsUrl.orEmpty(),
        iCantGetConnectedUrl = iCantGetConnectedUrl.orEmpty(),
        iCanConnectButThereIsAProblem = iCanConnectButThereIsAProblem.orEmpty(),
        howToUseTheAppUrl = howToUseTheAppUrl.orEmpty(),
        update = update?.toDomain(),
        lastPassedSoftUpdate = lastPassedSoftUpdate,
        specialOffer = specialOffer?.toDomain(),
        homeBannerUrl = homeBannerUrl,
        trialInfo = trialInfo?.toDomain(),
        advertisementCooldownSeconds = advertisementCooldownSeconds,
        byoConfigEnabled = this.byoConfigEnabled ?: byoConfigEnabled
    )
}

/**
 * A missing isActive reads as false and a missing SKU id as an empty string.
 */
fun TrialInfoDto.toDomain(): TrialInfo {
    return TrialInfo(
        isActive = isActive ?: false,
        playStoreSkuId = playStoreSkuId.orEmpty(),
    )
}

/**
 * Any status other than exactly "FORCE" maps to OPTIONAL, since the comparison is case-sensitive.
 * Release notes are sorted by ascending position, so positions 3, 1, 2 become 1, 2, 3.
 */
fun UpdateInfoDto.toDomain(): UpdateInfo {
    return UpdateInfo(
        downloadUrl = downloadUrl,
        latestVersion = latestVersion,
        status = if (status == "FORCE") UpdateType.FORCE else UpdateType.OPTIONAL,
        releaseNotes = releaseNotes.map { it.toDomain() }.sortedBy { it.position }
    )
}

fun ReleaseNoteDto.toDomain(): ReleaseNote =
    ReleaseNote(
        position = position,
        note = note
    )

fun PingInfoDto.toDomain(): PingInfo =
    PingInfo(
        url = url,
        timeout = timeout,
        retryDelay = retryDelay,
        retryCount = retryCount
    )

fun SpecialOfferDto.toDomain(): SpecialOffer =
    SpecialOffer(
        title = title,
        subtitle = subtitle,
        imageUrl = imageUrl,
        remainingSeconds = remainingSeconds,
        plan = plan.toPlan()
    )
