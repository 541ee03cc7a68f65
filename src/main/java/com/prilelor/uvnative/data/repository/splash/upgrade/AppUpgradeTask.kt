package com.prilelor.uvnative.data.repository.splash.upgrade

import app.dispatch.ActionDispatcher

/**
 * Sealed, so a `when` over tasks must cover both kinds.
 */
sealed interface AppUpgradeTask {
    class EveryUpdate(val config: ActionDispatcher) : AppUpgradeTask
    class ForVersion : AppUpgradeTask
}
