/*
 * Layout direction of a question; Keep retains the constants so Gson can match them by name.
 */
package com.prilelor.uvnative.data.remote.dto.feedback

import androidx.annotation.Keep

@Keep
enum class LayoutType { VERTICAL, HORIZONTAL }
