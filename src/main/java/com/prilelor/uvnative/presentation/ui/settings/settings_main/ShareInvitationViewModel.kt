package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.lifecycle.ViewModel
import com.syrania.library.network.storage.NewStorageService
import com.prilelor.uvnative.data.repository.splash.ContextRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShareInvitationViewModel @Inject constructor(
    private val storageService: NewStorageService,
    private val contextRepository: ContextRepository
): ViewModel(){

    /**
     * Shows "-" when no code is stored or storage returns null.
     */
    val referralCode: Lazy<String> = lazy {
        storageService.getString("referral_code", "-") ?: "-"
    }

    val referralCount: Lazy<Int> = lazy {
        storageService.getInt("referral_count", 0)
    }

    /**
     * Falls back to "" rather than "-", so the placeholder dash never goes into the share URL.
     */
    val referralLink: Lazy<String> = lazy {
        contextRepository.getContext().getShareUrl(storageService.getString("referral_code", "") ?: "")
    }

}
