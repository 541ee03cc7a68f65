package com.prilelor.uvnative

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.prilelor.uvnative.presentation.MaintenanceActivity
import com.prilelor.uvnative.presentation.openRoute
import com.prilelor.uvnative.presentation.passSplash
import com.prilelor.uvnative.presentation.ui.main.AppConfiguration
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The backend in maintenance answers the start's request with the maintenance error, MainActivity opens
// MaintenanceActivity, and that screen closes once its polling of /maintenance finds maintenance over; the app then
// loads its configuration, and a later maintenance opens the screen again.
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    private val backend = BackendRule()
    private val maintenanceOn = object : ExternalResource() {
        override fun before() = backend.server.setMaintenance(true)
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(maintenanceOn).around(compose)

    /** Runs the maintenance screen MainActivity started until the stand-in's maintenance ends and it closes. */
    private fun maintenanceScreenCloses() {
        compose.waitUntil(15_000) { shadowOf(compose.activity).peekNextStartedActivity() != null }
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(MaintenanceActivity::class.java.name, started.component?.className)

        val controller = Robolectric.buildActivity(MaintenanceActivity::class.java, started).setup()
        val maintenance = controller.get()
        val mainLooper = shadowOf(Looper.getMainLooper())
        fun pass(seconds: Int) = repeat(seconds) {
            if (!maintenance.isFinishing) {
                mainLooper.idleFor(1, TimeUnit.SECONDS)
                Thread.sleep(20)
            }
        }
        pass(10)
        assertFalse(maintenance.isFinishing)
        backend.server.setMaintenance(false)
        pass(60)
        assertTrue(maintenance.isFinishing)
        controller.destroy()
    }

    @Test
    fun maintenanceOpensTheMaintenanceScreenUntilItEnds() {
        maintenanceScreenCloses()
        // Its end loads the configuration the maintenance held back, and the app opens.
        compose.passSplash()
        // A second maintenance, met by a request from the app, opens the screen again; its end returns to the app.
        compose.mainClock.advanceTimeBy(2000)
        backend.server.setMaintenance(true)
        compose.openRoute("plan_list")
        maintenanceScreenCloses()
        assertTrue(compose.activity.mainViewModel.mainState.value.appConfiguration is AppConfiguration.Fetched)
    }
}
