/*
 * Each test passes the splash, deep-links to one settings route through open, and acts on that
 * screen. It then checks the stored value, the main view model's state or the intent the activity
 * started. open advances the Compose clock 2 s but waits for no text, so each test does its own
 * waiting.
 */
package com.prilelor.uvnative.presentation

import android.content.Intent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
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

// The kill-switch setting, language, theme and help center, each from the app's start past the update offer.
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun open(route: String) {
        compose.openRouteAfterSplash(route)
        compose.mainClock.advanceTimeBy(2000)
    }

    @Test
    fun pickingArabicSavesItAndRestartsTheApp() {
        open("language_selection")
        compose.onNodeWithText("Arabic", substring = true).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.common_general_cta_update)).performClick()
        // getMmkvString returns the default "en" when nothing was saved, so a lost choice fails
        // here.
        assertEquals("ar", compose.activity.storageService.getMmkvString("selected_language", "en"))
        // The restart shows up as a new start of MainActivity while the current instance finishes.
        val restart = shadowOf(compose.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(compose.activity.isFinishing)
    }

    // Restarted in Arabic, the hub is mirrored: the language button stands left of the title.
    @Test
    fun arabicMirrorsTheHub() {
        // Stored before recreate, so the new activity instance starts with Arabic.
        compose.activity.storageService.putMmkvString("selected_language", "ar")
        compose.activityRule.scenario.recreate()
        open("profile")
        // Waits for the language button, whose content description is the language code.
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("ar").fetchSemanticsNodes().isNotEmpty() }
        val title = compose.onAllNodesWithText(compose.activity.getString(R.string.settings_general_text_profile))[0]
        val language = compose.onNodeWithContentDescription("ar").fetchSemanticsNode().boundsInRoot
        // Mirrored means the button ends at or before the title's start. For example, a button
        // spanning 16 to 64 px with a title starting at 80 px passes.
        assertTrue(language.right <= title.fetchSemanticsNode().boundsInRoot.left)
    }

    // The kill-switch setting: for a premium user the kill switch shows on until switched off, and the choice is saved.
    @Test
    fun killSwitchSettingShowsAndSavesItsState() {
        // Marks the user premium before the screen opens, so the setting appears in its premium
        // form.
        compose.activity.storageService.putMmkvBoolean("profileIsPremium", true)
        open("vpn_setting")
        compose.waitForText(compose.activity.getString(R.string.settings_general_text_kill_switch))
        // The switch must start on; one click must show it off.
        compose.onNode(isToggleable()).assertIsOn().performClick()
        compose.onNode(isToggleable()).assertIsOff()
        // The default is true, so this passes only once false has actually been stored.
        compose.waitUntilIdle { !compose.activity.storageService.getMmkvBoolean("kill_switch_enabled", true) }
    }

    @Test
    fun pickingDarkSetsTheDarkTheme() {
        open("color_scheme")
        compose.onNodeWithText(compose.activity.getString(R.string.settings_general_text_dark)).performClick()
        compose.waitForIdle()
        // The main view model's themeState must read true once Dark is picked.
        assertEquals(true, compose.activity.mainViewModel.mainState.value.themeState)
    }

    @Test
    fun helpCenterOpensTheConfiguredLinks() {
        open("help_center")
        compose.onNodeWithText(compose.activity.getString(R.string.settings_general_text_how_to_use_the_app)).performClick()
        // The link's view intent must be the next activity started.
        val view = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://help.vpnservice.example/how-to-use", view.dataString)
    }
}
