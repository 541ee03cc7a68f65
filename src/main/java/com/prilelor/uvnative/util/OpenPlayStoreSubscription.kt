package com.prilelor.uvnative.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the Play Store's subscription management page for this app.
 */
fun openPlayStoreSubscription(context: Context) {
    val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=${context.packageName}")
    context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
