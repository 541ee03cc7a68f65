package com.prilelor.uvnative

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.soltarel.R
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// With no update offered (the stand-in's default), the start-up interceptor (route `open`) opens home_page.
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun startWithoutAnUpdateOpensTheHomePage() {
        compose.waitForText(compose.activity.getString(R.string.connection_not_connected))
        compose.onAllNodesWithText(compose.activity.getString(R.string.new_update_available)).assertCountEquals(0)
    }

    // Cached copy first: a second start without the backend draws the configuration the first start cached (the
    // signed-out device's profile request, answered for its guest, leaves the cache alone).
    @Test
    fun secondStartWithoutTheBackendDrawsTheCachedConfiguration() {
        val home = compose.activity.getString(R.string.connection_not_connected)
        compose.waitForText(home)
        val storage = compose.activity.storageService
        compose.waitUntil(10_000) { storage.getMmkvString("profileId", "").orEmpty().isNotEmpty() }
        compose.activityRule.scenario.close()
        backend.server.stop()
        ActivityScenario.launch(MainActivity::class.java).use { compose.waitForText(home) }
    }
}
