package com.prilelor.uvnative.data.datasource.auth

import javax.inject.Inject
import com.oblenor.library.network.storage.logOutEvents
import com.oblenor.library.network.storage.loggedOut
import com.syrania.library.network.storage.NewStorageService
import com.prilelor.uvnative.data.remote.dto.login.LoginResponseDto

class AuthLocalDataSource @Inject constructor(
    private val storage: NewStorageService
) {

    /**
     * The isGuess flag goes straight to MMKV, while the tokens and state go through putPrefString.
     */
    fun saveAuthData(authData: LoginResponseDto, isGuess: Boolean) {
        storage.getMmkv().putBoolean("isGuess", isGuess)
        storage.putPrefString("accessToken", authData.accessToken)
        storage.putPrefString("refreshToken", authData.refreshToken)
        // The state is stored as its toString() text.
        storage.putPrefString("authLastState", authData.state.toString())
        // A new session can be logged out again, and an earlier logout is no longer replayed.
        loggedOut = false
        logOutEvents.resetReplayCache()
    }
}
