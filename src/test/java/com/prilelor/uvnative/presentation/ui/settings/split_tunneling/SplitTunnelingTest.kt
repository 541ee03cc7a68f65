/*
 * Sets up the device by hand before the activity starts. install adds two launchable packages to
 * the shadow PackageManager, and the shadow ActivityManager reports V2RayVpnService as running,
 * which is how the VPN counts as up here without a core. The UI then picks the exclude mode,
 * filters the app list with a search and taps the control beside the one match. Results are
 * checked in MmkvManager's settings storage and in the broadcasts the application sent.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.openRoute
import com.prilelor.uvnative.presentation.passSplash
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.services.vpn.service.V2RayVpnService
import com.prilelor.uvnative.services.vpn.util.MmkvManager
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// From the app's start: with the VPN running, the user picks "exclude selected apps", searches the installed
// apps and adds one; mode and app are saved where the service reads them, and the running service is asked to
// reapply them (service message 8) without reconnecting.
@RunWith(RobolectricTestRunner::class)
class SplitTunnelingTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Registers pkg both as an installed package and as a resolver for ACTION_MAIN with
     * CATEGORY_LAUNCHER, so it is found whichever way the app lists apps. nonLocalizedLabel gives
     * it a display name without a resource.
     */
    private fun install(pkg: String, label: String) {
        val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        shadowOf(compose.activity.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
        val launcher = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = app } }
        shadowOf(compose.activity.packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher)
    }

    @Test
    fun excludedAppIsFoundSavedAndReappliedLive() {
        install("org.example.mail", "Example Mail")
        install("org.example.maps", "Example Maps")
        val am = compose.activity.getSystemService(ActivityManager::class.java)
        // Set before the splash so that, when the screen checks, the service already appears in
        // the running list.
        shadowOf(am).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(compose.activity, V2RayVpnService::class.java)
        }))

        compose.passSplash()

        compose.waitForText(compose.activity.getString(R.string.connection_not_connected))
        compose.openRoute("split_tunneling")
        val ctx = compose.activity
        compose.waitForText(ctx.getString(R.string.split_tunneling_mode_exclude))
        compose.onNodeWithText(ctx.getString(R.string.split_tunneling_mode_exclude)).performClick()
        compose.waitForText(ctx.getString(R.string.split_tunneling_search_hint))
        compose.onNodeWithText(ctx.getString(R.string.split_tunneling_search_hint)).performClick()

        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // "mail" matches only "Example Mail". Waiting until "Example Maps" is gone proves the
        // filter has applied before the click.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("mail")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Example Maps")).fetchSemanticsNodes().isEmpty() }
        // Picks the clickable node beside the app's label, excluding the search field, which is
        // also clickable.
        compose.onNode(hasClickAction() and !hasSetTextAction() and hasAnySibling(hasText("Example Mail"))).performClick()

        // A missing set decodes to null and becomes empty, so the wait simply keeps polling until
        // the package is saved.
        compose.waitUntil(5_000) { "org.example.mail" in MmkvManager.settingsStorage.decodeStringSet("pref_per_app_proxy_set", null).orEmpty() }
        // Both flags must be on: the per-app proxy itself and bypass, which is the exclude mode.
        assertTrue(MmkvManager.settingsStorage.decodeBool("pref_per_app_proxy", false))
        assertTrue(MmkvManager.settingsStorage.decodeBool("pref_bypass_apps", false))
        // Keeps broadcasts with this action whose int extra "key" is 8. The default of 0 leaves
        // out intents without that extra.
        val reapply = shadowOf(compose.activity.application).broadcastIntents.filter {
            it.action == "nebula.action.service" && it.getIntExtra("key", 0) == 8
        }
        // Exactly one means a single mode-and-app change led to one reapply broadcast.
        assertEquals(1, reapply.size)
    }
}
