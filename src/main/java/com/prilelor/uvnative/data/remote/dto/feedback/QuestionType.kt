/*
 * The answer kinds a question can take; Keep retains the constants so Gson can match them by name.
 */
package com.prilelor.uvnative.data.remote.dto.feedback

import androidx.annotation.Keep

@Keep
enum class QuestionType { EMOJI, SINGLE_SELECT, MULTI_SELECT, TEXT }
