package com.prilelor.uvnative.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Day format "yyyy.MM.dd" in the device locale and time zone, built on first use.
 */
@JvmField
val dateFormat: Lazy<SimpleDateFormat> = lazy {
    SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).apply { timeZone = TimeZone.getDefault() }
}
