// Stand-in for the BrimeLio Android SDK's configuration (com.brimelio.android), which no registry serves: the
// options the app sets.
package com.brimelio.android

import com.brimelio.android.replay.BrimeLioSessionReplayConfig

class BrimeLioAndroidConfig(
    val apiKey: String,
    val host: String,
) {
    var captureScreenViews: Boolean = true
    var captureApplicationLifecycleEvents: Boolean = true
    var captureDeepLinks: Boolean = true
    var sessionReplay: Boolean = false
    var sessionReplayConfig: BrimeLioSessionReplayConfig = BrimeLioSessionReplayConfig()
    var debug: Boolean = false
    var sendConsent: Boolean = false
}
