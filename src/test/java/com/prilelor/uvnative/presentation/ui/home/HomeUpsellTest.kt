package com.prilelor.uvnative.presentation.ui.home

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.android.gms.ads.AdView
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.passSplash
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

// On a phone-sized screen, where the upsell is in view, a free user's home shows the ad banner (once
// consent allows ads), the "with ads" server card and the upsell line with the upgrade call.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeUpsellTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun freeHomeShowsTheAdBannerAndTheUpsell() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick() // ad consent
        compose.passSplash()
        compose.waitForText(compose.activity.getString(R.string.with_ads))
        compose.waitForText(compose.activity.getString(R.string.faster_ads).trim())
        compose.waitForText(compose.activity.getString(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case))
        compose.waitUntil(10_000) { // the stand-in fills the slot on the main thread
            shadowOf(Looper.getMainLooper()).idle()
            adBanners(compose.activity.window.decorView).any { it.childCount > 0 }
        }
    }

    private fun adBanners(view: View): List<AdView> = when (view) {
        is AdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adBanners(view.getChildAt(it)) }
        else -> emptyList()
    }
}
