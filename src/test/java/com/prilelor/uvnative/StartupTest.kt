package com.prilelor.uvnative

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.soltarel.R
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 5: once the soft update is put off ("Not now"), the start-up interceptor (route `open`) opens home_page.
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun laterOnTheSoftUpdateOpensTheHomePage() {
        compose.waitForText(compose.activity.getString(R.string.new_update_available))
        compose.onNodeWithText(compose.activity.getString(R.string.not_now), useUnmergedTree = true).performClick()
        compose.waitForText(compose.activity.getString(R.string.connection_not_connected))
    }
}
