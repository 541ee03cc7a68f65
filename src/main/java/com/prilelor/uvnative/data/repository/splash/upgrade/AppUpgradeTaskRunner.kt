package com.prilelor.uvnative.data.repository.splash.upgrade

import com.syrania.library.network.storage.NewStorageService

class AppUpgradeTaskRunner(
    private val storageService: NewStorageService,
    private val tasks: List<@JvmSuppressWildcards AppUpgradeTask>,
)
