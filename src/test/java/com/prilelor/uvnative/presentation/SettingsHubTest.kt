/*
 * Drives the running MainActivity against the test backend. Each test opens the hub as a guest
 * through openProfile, which passes the splash and deep-links to the profile route. It then clicks
 * rows found by their resource strings and checks the result: on screen, in the activity's stored
 * preferences, in the intent the activity started, or in what a BackendServer received. The survey
 * and dashboard tests first expand a bottom sheet through its drag handle. The RuleChain puts the
 * backend outside the Compose rule, so the server exists before the activity launches and outlives
 * it.
 */
package com.prilelor.uvnative.presentation

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import stubs.server.BackendServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import androidx.compose.ui.test.performScrollTo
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
import org.robolectric.annotation.Config

// The settings hub (route profile), the feedback survey in the hub's sheet, the review prompt after it, the developer
// dashboard and contact support, from the app's start.
@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Resolves through the activity, so expected texts follow the app's current resources and
     * locale.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * onNodeWithText needs exactly one match, so a text shown twice on screen makes tap fail.
     */
    private fun tap(id: Int) = compose.onNodeWithText(text(id)).performClick()

    private fun openProfile() {
        compose.openRouteAfterSplash("profile")
        // Moves the Compose test clock a further 2 s, on top of the 2 s openRouteAfterSplash
        // already advances before the deep link.
        compose.mainClock.advanceTimeBy(2000)
        // The guest log-in prompt marks the hub as loaded, so each test that uses this starts as a
        // guest.
        compose.waitForText(text(R.string.log_in_or_sign_up))
    }

    @Test
    fun guestHubShowsLogInAndOpensHelpCenter() {
        openProfile()
        compose.onNodeWithText(text(R.string.settings_general_navigation_help_center_title)).performScrollTo().performClick()
        compose.waitForText(text(R.string.settings_general_text_how_to_use_the_app))
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun feedbackSurveySendsTheAnswerThenAsksForReview() {
        openProfile()
        compose.onNodeWithText(text(R.string.settings_general_text_feedback)).performScrollTo().performClick()
        compose.waitForText("Your rating")
        // The sheet is expanded through the handle's Expand semantics action, with no swipe
        // gesture.
        compose.onNodeWithContentDescription("Drag handle").performSemanticsAction(SemanticsActions.Expand)
        compose.onNodeWithText("Great").performClick()
        tap(R.string.settings_general_cta_next)
        // A ticked box of the multiple-choice question shows its tick at once.
        compose.onNodeWithText("Speed").performClick().assertIsSelected()
        tap(R.string.settings_general_cta_submit)
        // Polls the server's record for up to 15 s. single() then fails if the submit sent more
        // than one answer.
        compose.waitUntil(15_000) { backend.server.surveyAnswers().isNotEmpty() }
        val sent = backend.server.surveyAnswers().single()
        // Checks by substring only, so the order and layout of the stored answer don't matter. On
        // failure, the message prints the whole answer.
        assertTrue(sent, sent.contains("survey-feedback") && sent.contains("e-3") && sent.contains("l-speed"))
        // The sent rating goes on to the Play review prompt, whose launched flow records the attempt.
        compose.waitUntilIdle { compose.activity.storageService.prefs.getLong("LAST_REVIEW_ATTEMPT_MS", 0) > 0 }
    }

    // Skipping the feedback survey sends nothing and asks for no review.
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun skippingTheFeedbackSurveyAsksForNoReview() {
        openProfile()
        compose.onNodeWithText(text(R.string.settings_general_text_feedback)).performScrollTo().performClick()
        compose.waitForText("Your rating")
        compose.onNodeWithContentDescription("Drag handle").performSemanticsAction(SemanticsActions.Expand)
        tap(R.string.settings_general_cta_skip)
        // Waits for the rating prompt to leave the tree, then runs what is queued on the main
        // looper. A posted review launch would therefore have stamped its time before the check.
        compose.waitUntilIdle { compose.onAllNodesWithText("Your rating").fetchSemanticsNodes().isEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        // 0 is both the default and the value when no review was attempted.
        assertEquals(0L, compose.activity.storageService.prefs.getLong("LAST_REVIEW_ATTEMPT_MS", 0))
    }

    // A free user's hub shows the free-user card, whose button opens the plans.
    @Test
    fun freeUsersCardOpensThePlans() {
        openProfile()
        compose.onNodeWithText(text(R.string.go_premium_go_unlimited)).assertIsDisplayed()
        tap(R.string.settings_screen_header_freemium_upgrade_button)
        // Runs the main looper's tasks due within the next 6 s before Yearly is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        compose.waitForText("Yearly")
    }

    // The hub's "Contact support" row opens an e-mail to the support address.
    @Test
    fun contactSupportOpensAnEmailToSupport() {
        openProfile()
        compose.onNodeWithText(text(R.string.settings_general_text_contact_support)).performScrollTo().performClick()
        // nextStartedActivity hands over the next intent the activity started and removes it. It
        // is null if the click started nothing.
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertEquals(text(R.string.maintenance_detail_link), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    // A long press on the hub's title opens the developer dashboard; "Disable" stores the ad flag the ad
    // manager reads, and Done with another local server's URL sends the next request there.
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun devDashboardSwitchesAdModeAndBackend() {
        // Port 0 lets the system choose a free port; baseUrl gives the address actually used.
        val other = BackendServer().start(0)
        val log = ByteArrayOutputStream()
        // The PrintStream flushes automatically, so log.size() grows as soon as the second server
        // logs a request.
        other.setRequestLog(PrintStream(log, true))
        // finally stops the second server even when an assertion fails.
        try {
            openProfile()
            // The profile title text matches more than one node; the first match is long-pressed.
            compose.onAllNodesWithText(text(R.string.settings_general_text_profile))[0].performTouchInput { longClick() }
            compose.waitForText("Base URL")
            compose.onNodeWithContentDescription("Drag handle").performSemanticsAction(SemanticsActions.Expand)
            compose.onNodeWithText("Disable").performClick()
            // Checked without waiting: the flag must be in preferences as soon as the click
            // returns.
            assertTrue(compose.activity.storageService.prefs.getBoolean("devAdNeverShow", false))
            // onNode fails unless exactly one node accepts text, so the URL goes into the
            // dashboard's only field.
            compose.onNode(hasSetTextAction()).performTextReplacement(other.baseUrl())
            compose.onNodeWithText("Done").performClick()
            // Any logged request shows the app now calls the second server; the stored domainURL
            // must then match its address.
            compose.waitUntilIdle { log.size() > 0 }
            assertEquals(other.baseUrl(), compose.activity.storageService.prefs.getString("domainURL", null))
        } finally {
            other.stop()
        }
    }
}
