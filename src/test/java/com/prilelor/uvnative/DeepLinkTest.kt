package com.prilelor.uvnative

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.platform.app.InstrumentationRegistry
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.soltarel.R
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A new intent whose data URI the manifest's deep-link filter takes opens that route.
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun aDeepLinkIntentOpensItsRoute() {
        compose.waitForText(compose.activity.getString(R.string.connection_not_connected))

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app/language_selection"))
        // As the OS hands a link the deep-link filter takes to the running singleTask activity.
        compose.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(compose.activity, link) }
        compose.waitForText(compose.activity.getString(R.string.common_general_text_language))
    }
}
