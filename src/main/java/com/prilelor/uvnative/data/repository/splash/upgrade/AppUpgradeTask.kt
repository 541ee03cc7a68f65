package com.prilelor.uvnative.data.repository.splash.upgrade

import app.dispatch.ActionDispatcher

/**
 * Sealed, so a `when` over tasks must cover both kinds. A ForVersion task runs once, while the
 * cached version code is below [ForVersion.version]; its id records that it ran.
 */
sealed interface AppUpgradeTask {
    class EveryUpdate(val action: ActionDispatcher) : AppUpgradeTask
    class ForVersion(val id: String, val version: Int, val action: ActionDispatcher) : AppUpgradeTask
}
