package com.prilelor.uvnative.data.repository.splash.upgrade

import app.dispatch.ActionDispatcher

/**
 * Default list holds one EveryUpdate task, whose dispatcher (kind 0) clears the cached app config.
 */
val defaultTasks = listOf(
    AppUpgradeTask.EveryUpdate(
        action = ActionDispatcher(0),
    ),
)
