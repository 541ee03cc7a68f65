/*
 * Loads the user profile through ProfileRemoteDatasource and maps the DTO to a UserMe, filling in
 * defaults for missing fields. On success it syncs identity with Singular, OneSignal and
 * analytics, persists the profile to MMKV storage and publishes it through a StateFlow. The flow
 * is seeded from the stored id and premium flag, so observers get a value before any fetch. In the
 * shown code, saveProfile is the only writer of both the flow and the stored fields.
 */
package com.prilelor.uvnative.data.repository.profile

import javax.inject.Inject

import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.onesignal.OneSignalIdentity
import com.prilelor.analytics.singular.SingularTracker
import com.prilelor.uvnative.data.entity.profile.Subscription
import com.prilelor.uvnative.data.entity.profile.SubscriptionState
import com.prilelor.uvnative.data.entity.profile.UserMe
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class ProfileRepository @Inject constructor(
    private val remoteDatasource: ProfileRemoteDatasource,
    val storage: NewStorageService,
    private val analytics: AnalyticsHelper,
    private val singularTracker: SingularTracker,
    private val oneSignalIdentity: OneSignalIdentity
) {

    /**
     * Only the id and premium flag are restored here, and the other fields take UserMe's defaults.
     * With nothing stored, the seed is a non-null user with an empty id and isPremium false.
     */
    private val mutableProfile = MutableStateFlow<UserMe?>(
        UserMe(
            id = storage.getMmkvString("profileId", "").orEmpty(),
            isPremium = storage.getMmkvBoolean("profileIsPremium", false)
        )
    )
    val profile: StateFlow<UserMe?> = mutableProfile.asStateFlow()

    suspend fun getProfile(): Resource<UserMe> {
        // Errors are passed through with a null message turned into an empty string; data is
        // converted only on success.
        return when (val resource = remoteDatasource.getProfileDetail()) {
            is Resource.Success -> {
                val dto = resource.data!!
                Resource.Success(
                    data = UserMe(
                        isPremium = dto.isPremium ?: false,
                        id = dto.id ?: "",
                        inviteCode = dto.inviteCode ?: "",
                        invitedCount = dto.invitedCount ?: 0,
                        subscription = dto.subscription?.let { s ->
                            // Unknown states fall back to ACTIVE
                            val mappedState = SubscriptionState.entries.firstOrNull { it.value == s.state } ?: SubscriptionState.ACTIVE
                            // Missing isTrial and expiresAtLabel become false and an empty string,
                            // and the remaining fields are copied unchanged.
                            Subscription(
                                id = s.id,
                                planId = s.planId,
                                name = s.name,
                                remainingDays = s.remainingDays,
                                totalDays = s.totalDays,
                                expiresAtLabel = s.expiresAtLabel.orEmpty(),
                                status = s.status,
                                isTrial = s.isTrial ?: false,
                                state = mappedState
                            )
                        },
                        email = dto.email
                    )
                )
            }
            is Resource.Error -> Resource.Error(
                code = resource.code,
                message = resource.message.orEmpty(),
                description = resource.description
            )
            is Resource.Loading -> Resource.Loading()
        }.also { result ->
            if (result is Resource.Success) {
                val userMe = requireNotNull(result.data)
                val email = userMe.email
                // This is read before saveProfile overwrites it, so it still holds the previously
                // stored id. For example, a stored "a" with a fetched "b" logs OneSignal out and
                // then logs in as "b", while a stored "" only logs in.
                val oldId = storage.getMmkvString("profileId", "").orEmpty()
                if (oldId != userMe.id && oldId.isNotEmpty()) {
                    oneSignalIdentity.logout()
                }
                // This defaults to true when the flag was never written.
                val isGuess = storage.getMmkvBoolean("isGuess", true)
                singularTracker.updateUser(userId = userMe.id, isGuest = isGuess)
                oneSignalIdentity.login(userMe.id)

                if (!email.isNullOrEmpty()) oneSignalIdentity.setEmail(email)

                // The fourth identify argument uses oldId, which was captured before this save, so
                // it reflects whether an id existed before this fetch.
                saveProfile(userMe)
                // Passed in order: id, email, premium flag, and whether an id was stored before
                // this fetch.
                analytics.identify(
                    userMe.id,
                    email?.takeIf { it.isNotEmpty() },
                    userMe.isPremium,
                    oldId.isNotEmpty()
                )
            }
        }
    }

    /**
     * The in-memory flow is updated first, then storage. inviteCode and invitedCount are persisted
     * but are not read back into the startup seed.
     */
    fun saveProfile(user: UserMe) {
        mutableProfile.value = user
        storage.putMmkvBoolean("profileIsPremium", user.isPremium)
        storage.putMmkvString("profileId", user.id)
        storage.putMmkvString("invitedCode", user.inviteCode)
        storage.putMmkvInt(user.invitedCount, "invitedCount")
    }

    /**
     * Fire-and-forget on GlobalScope, so the fetch is not cancelled with the caller and its result
     * is discarded. The new state only appears through profile and storage when the fetch
     * succeeds.
     */
    fun updatePremiumState() {
        GlobalScope.launch {
            getProfile()
        }
    }
}
