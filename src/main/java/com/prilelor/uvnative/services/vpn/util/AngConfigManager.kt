/*
 * Lazily opens three MMKV stores, each by its own fixed ID, on the first read of its value.
 */
package com.prilelor.uvnative.services.vpn.util

import com.tencent.mmkv.MMKV

object AngConfigManager {
    @JvmField val mainStore = lazy { MMKV.mmkvWithID("main_store") }
    @JvmField val sessionStore = lazy { MMKV.mmkvWithID("session_data") }
    @JvmField val cacheStore = lazy { MMKV.mmkvWithID("subscription_cache") }
}
