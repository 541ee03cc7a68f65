/*
 * Gson maps a user profile response into this class, with SubscriptionDto and lists of DownloadDto
 * and UploadDto filling its nested fields.
 */
package com.prilelor.uvnative.data.remote.dto.profile

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. Gson sets
 * the private properties by reflection, but code outside the class can read only email, isPremium,
 * id, inviteCode, invitedCount and subscription. The private properties still take part in the
 * generated equals, hashCode and toString. The upload list comes from the JSON key upload, not
 * uploads.
 */
data class UserMeResponseDto(
    @SerializedName("activeBalance") private val activeBalance: Int?,
    @SerializedName("birthDate") private val birthDate: String?,
    @SerializedName("createdAt") private val createdAt: String?,
    @SerializedName("downloads") private val downloads: List<DownloadDto>?,
    @SerializedName("email") val email: String?,
    @SerializedName("isPremium") val isPremium: Boolean?,
    @SerializedName("firstName") private val firstName: String?,
    @SerializedName("giftedBalance") private val giftedBalance: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("inviteCode") val inviteCode: String?,
    @SerializedName("invitedCount") val invitedCount: Int?,
    @SerializedName("isAffiliate") private val isAffiliate: Boolean?,
    @SerializedName("lastName") private val lastName: String?,
    @SerializedName("registrationDevice") private val registrationDevice: String?,
    @SerializedName("registrationMethod") private val registrationMethod: String?,
    @SerializedName("remainingDays") private val remainingDays: Int?,
    @SerializedName("remainingVolumeMb") private val remainingVolumeMb: Long?,
    @SerializedName("totalBalance") private val totalBalance: Int?,
    @SerializedName("totalDays") private val totalDays: Int?,
    @SerializedName("totalVolumeMb") private val totalVolumeMb: Long?,
    @SerializedName("updatedAt") private val updatedAt: String?,
    @SerializedName("subscription") val subscription: SubscriptionDto?,
    @SerializedName("upload") private val upload: List<UploadDto>?
)
