package com.prilelor.uvnative.data.repository.splash.upgrade

import app.dispatch.ActionDispatcher

/**
 * Default list holds one EveryUpdate task with an empty dispatcher lambda.
 */
val defaultTasks = listOf(
    AppUpgradeTask.EveryUpdate(
        config = ActionDispatcher {
        },
    ),
)
