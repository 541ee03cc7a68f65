/*
 * Holds an injected OkHttpClient; the class has no other members.
 */
package com.prilelor.uvnative.services.vpn.service

import javax.inject.Inject
import okhttp3.OkHttpClient

class VpnConnectionManager @Inject constructor(
    val okHttpClient: OkHttpClient
) {

}
