package com.prilelor.uvnative.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity

/**
 * Opens [route] in the activity's nav host the way the app itself does for a deep link: a new intent with
 * `exampleapp://app/<route>` (MainActivity's IntentListenerEffect navigates its NavHostController to it).
 */
fun AndroidComposeTestRule<*, MainActivity>.openRoute(route: String) {
    val onNewIntent = Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
    runOnUiThread { onNewIntent.invoke(activity, Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app/$route"))) }
    waitForIdle()
}
