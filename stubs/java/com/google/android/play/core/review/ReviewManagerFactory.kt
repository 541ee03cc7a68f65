/*
 * Stand-in for Play In-App Review's factory (com.google.android.play:review): the real manager binds to the Play
 * Store's review service, which is not on this device, so every request fails. It hands out the library's own
 * FakeReviewManager instead, which answers a review request with a ReviewInfo and a launched flow that shows nothing.
 */
package com.google.android.play.core.review

import android.content.Context
import com.google.android.play.core.review.testing.FakeReviewManager

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = FakeReviewManager(context)
}
