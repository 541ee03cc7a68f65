package com.oblenor.library.network.utils

import javax.inject.Inject
import com.syrania.library.network.storage.NewStorageService
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
open class LoginManager @Inject constructor(private val storageService: NewStorageService) {

    /** True once a login is verified (Google or e-mail OTP). */
    val loginState = MutableStateFlow(false)

    /**
     * Replays the last event to new collectors and buffers five more before emit suspends.
     */
    val loginEvents = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 5)

    /**
     * Whether the global login sheet is shown. Set by LoginNeedInterceptor when the backend
     * answers 403, and by the screens that ask for a login.
     */
    val showLoginSheet = MutableStateFlow(false)

    fun closeLoginSheet() {
        showLoginSheet.value = false
    }

    /**
     * Passes true as the fallback for "isGuess".
     */
    fun isGuessMode(): Boolean {
        return storageService.getMmkvBoolean("isGuess",true)
    }

}
