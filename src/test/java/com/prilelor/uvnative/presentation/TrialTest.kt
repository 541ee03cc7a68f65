/*
 * Builds its own backend instead of the shared rule. It copies the bundled backend data, adds an
 * active trialInfo for premium_subscription to the PRODUCTION configuration, writes the result to
 * a temp file and serves it on a free port. The app's preferences point at that server before the
 * activity launches, because the rule chain sets this resource up first. The test then checks that
 * the trial values were stored, and that the plan list shows the upgrade button but no trial
 * price.
 */
package com.prilelor.uvnative.presentation

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

// The configuration offers a free trial of premium_subscription (TRIAL_* values); eligibility still
// needs Play's product details, and the stand-in store lists no offers, so the plan list offers no trial.
@RunWith(RobolectricTestRunner::class)
class TrialTest {
    private val backend = object : ExternalResource() {
        lateinit var server: BackendServer
        override fun before() {
            // Reads the bundled data file; !! fails at once if the resource is missing.
            val data = javaClass.getResourceAsStream("/stubs/server/backend-data.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
            val trial = JsonObject().apply { addProperty("isActive", true); addProperty("playStoreSkuId", "premium_subscription") }
            data.getAsJsonObject("appConfigurations").getAsJsonObject("PRODUCTION").add("trialInfo", trial)
            // A temp copy leaves the bundled resource unchanged for other tests.
            val file = Files.createTempFile("backend-data", ".json").apply { Files.writeString(this, data.toString()) }
            server = BackendServer(file).start(0)
            val context = ApplicationProvider.getApplicationContext<Context>()
            // commit writes synchronously, so the address is stored before the activity starts.
            context.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("domainURL", server.baseUrl()).commit()
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        }
        // Runs after the Compose rule has closed the activity, since this resource is the outer
        // rule.
        override fun after() = server.stop()
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun configuredTrialIsNotOfferedWithoutPlaysWord() {
        compose.passSplash()
        val storage = compose.activity.storageService
        assertEquals("premium_subscription", storage.getMmkvString("TRIAL_PLAN_ID", ""))
        assertEquals(true, storage.getMmkvBoolean("TRIAL_IS_ACTIVE", false))
        compose.openRouteAfterSplash("plan_list")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        compose.waitForText("Yearly")
        compose.onNodeWithText(compose.activity.getString(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case)).assertExists()
        // No node may contain the trial label formatted with a dollar sign.
        compose.onAllNodesWithText(compose.activity.getString(R.string.try_for_0_00_, "\$"), substring = true).assertCountEquals(0)
    }
}
