package com.prilelor.uvnative.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.rules.TestRule
import stubs.server.BackendServer

typealias MainRule = AndroidComposeTestRule<out TestRule, MainActivity>

/** Waits until the splash gives way to the app (the stand-in offers no update unless a test asks for one). */
fun MainRule.passSplash() {
    waitUntil(15_000) { !activity.mainViewModel.mainState.value.shouldShowSplash }
}

/**
 * Signs in through the login sheet with an e-mail and the one-time code the stand-in "mails". A new account is then
 * asked for an invite code: skipped unless [skipInviteCode] is false (the sheet then stays on that step).
 */
fun MainRule.signInByEmail(server: BackendServer, email: String, skipInviteCode: Boolean = true) {
    val isNew = !server.hasAccount(email)
    enterCode(requestCode(server, email))
    // The account's own profile (before it, the device guest's, which has no invite code of its own).
    waitUntil(15_000) { activity.storageService.getMmkvString("invitedCode", "") == server.inviteCodeOf(email) }
    if (isNew && skipInviteCode) {
        waitForText(activity.getString(R.string.invitation_code_description))
        onNodeWithText(activity.getString(R.string.skip)).performClick()
        waitUntil(15_000) { !activity.loginRegisterViewModel.value.loginManager.showLoginSheet.value }
    }
}

/** On the account screen: Sign Out, confirmed; waits until the session is gone from the device. */
fun MainRule.signOut() {
    val signOut = activity.getString(R.string.settings_general_cta_sign_out_sign_out_title_case)
    waitForText(signOut)
    onNodeWithText(signOut).performClick()
    waitForText(activity.getString(R.string.are_you_sure_want_to_sign_out))
    onAllNodesWithText(signOut).onLast().performClick()
    waitUntilIdle { activity.storageService.prefs.getString("accessToken", "").isNullOrEmpty() }
}

/** Opens the login sheet, asks for a code by e-mail and returns the code the stand-in server "mailed". */
fun MainRule.requestCode(server: BackendServer, email: String): String {
    passSplash()
    runOnIdle { activity.loginRegisterViewModel.value.loginManager.showLoginSheet.value = true }
    val withEmail = activity.getString(R.string.subscription_plans_cta_continue_with_email)
    waitForText(withEmail)
    onNodeWithText(withEmail).performClick()
    waitForText(activity.getString(R.string.auth_enter_email_screen_email_placeholder))
    onAllNodes(hasSetTextAction())[0].performTextInput(email)
    onNodeWithText(activity.getString(R.string.subscription_plans_cta_continue)).performClick()
    waitUntil(15_000) { server.lastCodeSentTo(email) != null }
    waitForText(activity.getString(R.string.please_check_your_inbox_or_spam_and_enter_the_5_digit_code_below))
    return server.lastCodeSentTo(email)
}

/** Types [code] into the code fields and continues. */
fun MainRule.enterCode(code: String) {
    code.forEachIndexed { i, digit -> onAllNodes(hasSetTextAction())[i].performTextInput(digit.toString()) }
    onNodeWithText(activity.getString(R.string.subscription_plans_cta_continue)).performScrollTo().performClick()
}

/** Sends a JSON POST to the stand-in server as another device would, and returns the HTTP status. */
fun BackendServer.post(path: String, json: String): Int {
    val connection = URL(baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    return connection.responseCode.also { connection.disconnect() }
}

/** Waits until [condition] holds, running the main looper's posted work (view-model coroutines) between checks. */
fun MainRule.waitUntilIdle(condition: () -> Boolean) = waitUntil(15_000) { waitForIdle(); condition() }

/** Passes the splash ([passSplash]), then opens [route] as [openRoute] does. */
fun MainRule.openRouteAfterSplash(route: String) {
    passSplash()
    mainClock.advanceTimeBy(2000)
    openRoute(route)
}

/** Opens a route of the main nav host through its deep link, as a link or notification would. */
fun MainRule.openRoute(route: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app/$route"))
    runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent) }
}