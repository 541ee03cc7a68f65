package com.oblenor.library.network.utils

import javax.inject.Inject
import com.syrania.library.network.storage.NewStorageService
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
open class LoginManager @Inject constructor(private val storageService: NewStorageService) {

    private val mutableLoginState = MutableStateFlow(false)
    val loginState: StateFlow<Boolean> = mutableLoginState.asStateFlow()

    /**
     * Replays the last event to new collectors and buffers five more before emit suspends.
     */
    private val mutableEvents = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 5)
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    /** Set by LoginNeedInterceptor when the backend answers 403. */
    val loginRequired = MutableStateFlow(false)

    /**
     * Passes true as the fallback for "isGuess".
     */
    fun isGuessMode(): Boolean {
        return storageService.getMmkvBoolean("isGuess",true)
    }

}
