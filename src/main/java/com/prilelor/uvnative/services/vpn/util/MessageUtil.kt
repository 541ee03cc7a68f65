/*
 * Sends broadcasts within the app that carry an Int key and optional Serializable content under
 * fixed extra names; two helpers choose the service or the activity action.
 */
package com.prilelor.uvnative.services.vpn.util

import android.content.Context
import android.content.Intent
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import java.io.Serializable

object MessageUtil {

  fun sendBroadcast(context: Context, action: String, key: Int, content: Serializable?) {
    try {
      val intent =
          Intent().apply {
            setAction(action)
            // Setting the package limits delivery to receivers in this app.
            `package` = context.packageName
            putExtra("key", key)
            putExtra("content", content)
          }
      context.sendBroadcast(intent)
    } catch (e: Exception) {
      // Send failures are recorded and printed, never thrown to the caller.
      CrashLogger.recordNonFatal(e, CrashEventType.UNEXPECTED_EXCEPTION)
      e.printStackTrace()
    }
  }

  fun sendServiceMessage(context: Context, key: Int, content: String?) {
    sendBroadcast(context, "nebula.action.service", key, content)
  }

  fun sendActivityMessage(context: Context, key: Int, content: Serializable) {
    sendBroadcast(context, "com.prilelor.uvnative.services.vpn.action.activity", key, content)
  }

}
