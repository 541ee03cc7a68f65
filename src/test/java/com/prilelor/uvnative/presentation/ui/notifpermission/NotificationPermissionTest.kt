/*
 * Runs the app as if on its second launch. An ExternalResource set between the backend and compose
 * rules writes openAppCount before MainActivity is created. The test then plays the OS and the SDK
 * by hand: it gives the push subscription an id by reflection, answers the recorded permission
 * request as granted, and checks that the id reached both the app's prefs and the backend's push
 * tokens.
 */
package com.prilelor.uvnative.presentation.ui.notifpermission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.onesignal.OneSignal
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.passSplash
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// At the second launch (the first checkpoint) the start-up interceptor opens the notification-permission
// screen; granting the permission stores the device's OneSignal push subscription id and syncs it to the backend.
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    private val backend = BackendRule()
    private val secondLaunch = object : ExternalResource() {
        override fun before() {
            // commit() writes synchronously, so the count is on disk before the activity reads it.
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("global", Context.MODE_PRIVATE)
                .edit().putInt("openAppCount", 2).commit()
        }
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(secondLaunch).around(compose)

    @Test
    fun grantingThePermissionSyncsThePushSubscription() {
        compose.passSplash()
        val enable = compose.activity.getString(R.string.common_general_cta_enable_notifications)
        compose.waitForText(enable)
        // OneSignal's own backend (not reachable here) answers the device's push subscription with its id, which
        // the SDK writes into its (Kotlin-internal) subscription model.
        val subscription = OneSignal.User.pushSubscription
        // Reflection by getter and setter name is used because the model's type is
        // Kotlin-internal. The id is set before the tap, so it already exists when the grant leads
        // to the sync.
        val model = subscription.javaClass.getMethod("getModel").invoke(subscription)
        model.javaClass.getMethod("setId", String::class.java).invoke(model, "onesignal-subscription-1")

        compose.onNodeWithText(enable).performClick()
        compose.waitForIdle()
        // The activity must ask for exactly one permission, POST_NOTIFICATIONS. Its requestCode is
        // passed back so the answer matches the request.
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        // Granting on the shadow makes later permission checks pass. onRequestPermissionsResult
        // then delivers the answer on the UI thread, as the system would.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.runOnUiThread {
            compose.activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED),
            )
        }

        compose.waitForText(compose.activity.getString(R.string.connection_not_connected))
        // The synced flag is stored as the string "true". The 15 s limit covers the call to the
        // backend.
        compose.waitUntil(15_000) {
            compose.activity.storageService.getPrefString("IS_PUSH_SUBSCRIPTION_SYNCED", "") == "true"
        }
        assertEquals("onesignal-subscription-1", compose.activity.storageService.getPrefString("push_subscription_id", ""))
        // Only the value is checked, so the key the backend files it under doesn't matter.
        assertEquals(true, backend.server.pushTokens().containsValue("onesignal-subscription-1"))
    }
}
