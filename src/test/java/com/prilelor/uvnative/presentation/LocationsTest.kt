package com.prilelor.uvnative.presentation

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.data.entity.server.Quality
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The home server card opens the locations sheet, which lists the stand-in's /vpns/servers;
// a premium server is locked for a free user (picking it opens the plan list); search filters and a free pick is saved.
@RunWith(RobolectricTestRunner::class)
class LocationsTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private fun openSheet() {
        compose.passSplash()
        compose.mainClock.advanceTimeBy(2000)
        compose.onNodeWithContentDescription("Expand server list", useUnmergedTree = true).performClick()
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.onAllNodes(hasText("Germany", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun locationsSheetListsTheServersAndLocksPremiumOnes() {
        openSheet()
        compose.waitForText("Netherlands - Amsterdam 1")
        // Berlin 1 is premium: for a free user it is locked, and picking it opens the plan list.
        compose.onNodeWithText("Germany").performClick()
        compose.waitForText("Berlin 1")
        compose.onNodeWithText("Berlin 1", substring = true).performClick()
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.onAllNodes(hasText("Yearly"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    // A server picked in an expanded country reaches Home with its own quality (Frankfurt 1 is HIGH).
    @Test
    fun aServerPickedInAnExpandedCountryKeepsItsQuality() {
        openSheet()
        compose.onNodeWithText("Germany").performClick()
        compose.waitForText("Frankfurt 1")
        compose.onNodeWithText("Frankfurt 1").performClick()
        val home = compose.activity.homeViewModel.homeState
        // idle(), not idleFor(): the clock stays, so the reconnect that follows the pick (500 ms on) waits.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            home.value.selectedLocation.id == "de-fra-1"
        }
        assertEquals(Quality.HIGH.value, home.value.quality)
    }

    // A search of 3+ characters keeps only the matching servers; a free server picked is saved and shown on Home.
    @Test
    fun searchFiltersAndAPickedFreeServerIsSavedAndShownOnHome() {
        openSheet()
        compose.onNode(hasSetTextAction()).performTextInput("Frank")
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.onAllNodes(hasText("Netherlands", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
        }
        compose.onNodeWithText("Frankfurt 1", substring = true).performClick()
        val prefs = compose.activity.storageService.prefs
        compose.waitUntil(10_000) { prefs.getString("location_id", null) == "de-fra-1" }
        // The sheet closes and Home's server card names the pick.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("Frankfurt 1", substring = true)).fetchSemanticsNodes().size == 1 &&
                compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty()
        }
    }
}
