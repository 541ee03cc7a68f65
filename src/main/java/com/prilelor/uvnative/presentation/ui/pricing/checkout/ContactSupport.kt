package com.prilelor.uvnative.presentation.ui.pricing.checkout

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.contactSupport
import com.prilelor.analytics.AppScreenName
import com.soltarel.R
import io.soltarel.analytics.events.SyraniaScreen

/**
 * Screens a contact-support tap is reported from, each with the analytics screen it stands for.
 */
enum class EmailScreenV3(val screen: SyraniaScreen) {
    MY_ACCOUNT(SyraniaScreen.ACCOUNT)
}

/**
 * Reports a tap on the support address, tagged with the screen it came from.
 */
fun AnalyticsHelper.logUserContactSupportTapped(screen: EmailScreenV3) {
    contactSupport(this, AppScreenName.Screen(screen.screen))
}

/**
 * Opens an e-mail app addressed to [address]; without one, a short toast says so.
 */
fun Context.openEmailIntent(address: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
    }
    try {
        startActivity(Intent.createChooser(intent, null))
    } catch (e: Exception) {
        Toast.makeText(this, getString(R.string.no_email_app_found), Toast.LENGTH_SHORT).show()
    }
}
