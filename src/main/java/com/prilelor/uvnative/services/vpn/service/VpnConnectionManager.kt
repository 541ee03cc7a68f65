package com.prilelor.uvnative.services.vpn.service

import okhttp3.OkHttpClient

/**
 * The injected OkHttpClient is this class's only state.
 */
class VpnConnectionManager(
    private val okHttpClient: OkHttpClient
) {

}
