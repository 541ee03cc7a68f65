package com.prilelor.uvnative.presentation.ui.home

/**
 * Message codes the VPN service broadcasts on the activity action ("key" extra). The service
 * answers a state query (key 1) with [MSG_STATE_RUNNING] when the core is running and with
 * [MSG_STATE_NOT_RUNNING] otherwise.
 */
object AppConstants {
    const val MSG_STATE_RUNNING = 11
    const val MSG_STATE_NOT_RUNNING = 12
}
