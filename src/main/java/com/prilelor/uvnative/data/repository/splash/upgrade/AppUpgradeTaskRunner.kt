/*
 * Bundles a storage service with the upgrade tasks to run, and has no methods.
 */
package com.prilelor.uvnative.data.repository.splash.upgrade

import com.syrania.library.network.storage.NewStorageService

class AppUpgradeTaskRunner(
    val storage: NewStorageService,
    val tasks: List<@JvmSuppressWildcards AppUpgradeTask>,
)
