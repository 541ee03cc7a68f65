/*
 * Supplies the refer-and-earn data: the invited code and count come from storage, with "-" and 0
 * as defaults, and the link comes from the last app configuration. Each value is lazy, so it is
 * read once on first access and then kept for this view model's lifetime.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.lifecycle.ViewModel
import com.syrania.library.network.storage.NewStorageService
import com.prilelor.uvnative.data.repository.splash.ContextRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShareInvitationViewModel @Inject constructor(
    val storageService: NewStorageService,
    val contextRepository: ContextRepository
): ViewModel(){

    val referralCode: Lazy<String> = lazy {
        // The elvis operator also turns a null result from getMmkvString into "-", so the code is
        // never null.
        storageService.getMmkvString("invitedCode", "-") ?: "-"
    }

    val referralCount: Lazy<Int> = lazy {
        storageService.getMmkv().getInt("invitedCount", 0)
    }

    /**
     * The refer-and-earn URL from the app configuration.
     */
    val referralLink: Lazy<String> = lazy {
        contextRepository.getLastConfig().referAndEarnUrl
    }

}
