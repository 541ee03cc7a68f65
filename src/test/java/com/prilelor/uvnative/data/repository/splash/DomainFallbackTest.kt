package com.prilelor.uvnative.data.repository.splash

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.annotation.Config

// From the app's start: the configured domain doesn't answer and nothing is cached, the splash shows
// the connection-issue screen; once the domain setting points at one that answers, its Retry loads the configuration
// and reports the failed domain (on a phone-sized screen, where Retry is in view).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DomainFallbackTest {
    private val backend = BackendRule()
    private val deadDomain = "http://127.0.0.1:1/"
    private val compose = createAndroidComposeRule<MainActivity>()

    private fun domainSetting(url: String) = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("domainURL", url).commit()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend)
        .around(object : ExternalResource() { override fun before() { domainSetting(deadDomain) } })
        .around(compose)

    @Test
    fun failedDomainIsReportedOnceAnotherAnswers() {
        compose.waitForText(compose.activity.getString(R.string.errors_connection_issue_title))
        domainSetting(backend.server.baseUrl())
        compose.onNodeWithText(compose.activity.getString(R.string.subscription_plans_cta_retry)).performClick()
        compose.waitUntil(15_000) { backend.server.failedDomains().isNotEmpty() }
        assertEquals(listOf(deadDomain), backend.server.failedDomains())
        compose.passSplash()
    }
}
