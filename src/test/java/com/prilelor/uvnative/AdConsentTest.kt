package com.prilelor.uvnative

import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.prilelor.uvnative.ads.ConsentManager
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

// MainActivity's start asks for ad consent (the UMP form); accepting records the ad and analytics storage
// grants and starts the Mobile Ads SDK.
@RunWith(RobolectricTestRunner::class)
class AdConsentTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun acceptingTheConsentFormGrantsStorageAndStartsAds() {
        // A new process starts with the ads SDK not initialised; an earlier test in this JVM may have initialised it.
        (ConsentManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .get(ConsentManager) as AtomicBoolean).set(false)
        val form = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(form != null && form.isShowing)
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val store = compose.activity.getPreferenceStore()
        assertTrue(store.getBoolean("IS_GRANTED_AD_STORAGE", false))
        assertTrue(store.getBoolean("IS_GRANTED_ANALYTICS_STORAGE", false))
        assertTrue(ShadowLog.getLogsForTag("ConsentManager").any { it.msg == "Initializing Mobile Ads SDK" })
    }
}
