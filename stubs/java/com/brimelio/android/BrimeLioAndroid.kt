// Stand-in for the BrimeLio Android SDK's entry point (com.brimelio.android), which no registry serves: setup
// checks and keeps the configuration and turns capturing on in BrimeLio.
package com.brimelio.android

import android.content.Context
import com.brimelio.BrimeLio

object BrimeLioAndroid {
    @Volatile
    var config: BrimeLioAndroidConfig? = null
        private set

    @JvmStatic
    fun setup(context: Context, config: BrimeLioAndroidConfig) {
        BrimeLio.setup(config.apiKey, config.debug)
        this.config = config
    }
}
