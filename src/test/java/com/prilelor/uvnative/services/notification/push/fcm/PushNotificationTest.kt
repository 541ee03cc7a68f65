package com.prilelor.uvnative.services.notification.push.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.platform.app.InstrumentationRegistry
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.signInByEmail
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The manifest's FCM service shows a pushed message as a notification whose tap opens the message's deep
// link in the app, and stores a new registration token and, with a session, syncs it to the backend.
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun aPushIsShownAndOpensItsLinkAndANewTokenIsSynced() {
        // A signed-in user: the service syncs a new token only while a session exists.
        compose.signInByEmail(backend.server, "push@example.com")
        val service = Robolectric.buildService(NebulaFirebaseMessagingService::class.java).create().get()
        // What FCM hands the service: a data message, then a new registration token.
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "Weekend offer").putExtra("body", "Pick a language")
                .putExtra("deepLink", "exampleapp://app/language_selection"),
        )
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))

        // The push is found by its title: a VPN notice of an earlier test's service may stand beside it.
        val shown = shadowOf(compose.activity.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Weekend offer" }
        val tap = shadowOf(shown.contentIntent).savedIntent
        compose.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(compose.activity, tap) }
        compose.waitForText(compose.activity.getString(R.string.common_general_text_language))

        compose.waitUntil(15_000) { compose.activity.storageService.getPrefString("IS_FCM_TOKEN_SYNCED", "") == "true" }
        assertEquals(true, backend.server.pushTokens().containsValue("fcm-token-1"))
    }
}
