package com.prilelor.uvnative

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.performClick
import com.prilelor.uvnative.presentation.ui.main.AppConfiguration
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.soltarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The process start (MyApplication), the main activity host, the splash that loads the remote app
// configuration, and the soft-update sheet the stand-in backend's newer version (offered as optional) asks for.
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val backend = BackendRule()
    private val optionalUpdate = object : ExternalResource() {
        override fun before() = backend.server.setUpdateStatus("OPTIONAL")
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(optionalUpdate).around(compose)

    @Test
    fun startLoadsTheConfigurationAndOffersTheUpdate() {
        compose.waitForText(compose.activity.getString(R.string.new_update_available))
        val state = compose.activity.mainViewModel.mainState.value
        assertTrue(state.appConfiguration is AppConfiguration.Fetched)
        val storage = compose.activity.storageService
        assertEquals(1, storage.prefs.getInt("openAppCount", 0))
        // The sheet's "What's new" row expands the changelog: the server's release note shows.
        compose.onNodeWithText(compose.activity.getString(R.string.what_s_new)).performClick()
        compose.waitForText("Faster connections.")
    }

    // "Not now" puts the offered version off for good: the next start offers no update.
    @Test
    fun notNowIsRememberedAtTheNextStart() {
        val update = compose.activity.getString(R.string.new_update_available)
        val home = compose.activity.getString(R.string.connection_not_connected)
        compose.waitForText(update)
        compose.onNodeWithText(compose.activity.getString(R.string.not_now)).performClick()
        compose.waitForText(home)
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText(home)
            compose.onAllNodesWithText(update).assertCountEquals(0)
        }
    }
}
