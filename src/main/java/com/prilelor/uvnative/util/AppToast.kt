package com.prilelor.uvnative.util

import android.content.Context
import android.widget.Toast

/**
 * Shows a short or long toast with the given message.
 */
object AppToast {
    fun show(context: Context, message: String, shortDuration: Boolean) {
        Toast.makeText(context, message, if (shortDuration) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }
}
