/*
 * Opens the protocol_list route once the splash is passed. It then waits for each of three
 * protocol names served by the BackendRule's server to appear.
 */
package com.prilelor.uvnative.presentation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.prilelor.uvnative.BackendRule
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.waitForText
import com.soltarel.R
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The protocol list (route protocol_list) shows the stand-in's /vpns/servers/protocols.
@RunWith(RobolectricTestRunner::class)
class ProtocolsTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain runs the backend rule outside the compose rule, so the server is up before
     * MainActivity launches and stops only after it closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun protocolListShowsTheServersProtocols() {
        compose.openRouteAfterSplash("protocol_list")
        listOf("VLESS over TCP with TLS", "VMess over WebSocket with TLS", "Trojan over TLS").forEach { compose.waitForText(it) }
    }
}
