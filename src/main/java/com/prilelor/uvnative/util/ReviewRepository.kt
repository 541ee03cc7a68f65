package com.prilelor.uvnative.util

import android.app.Activity
import android.util.Log
import androidx.camera.core.featuregroup.a_2
import com.google.android.play.core.review.ReviewManagerFactory
import com.syrania.library.network.storage.NewStorageService
import javax.inject.Inject

/**
 * Gives the in-app review flow the store where it records LAST_REVIEW_ATTEMPT_MS.
 */
class ReviewRepository @Inject constructor(
    val preferences: NewStorageService,
) {
    /**
     * Asks Play for the review flow and launches it on [activity] (the review branch of
     * androidx.camera.core.processing.f_2, state 4); a launched flow records the attempt (a_2 kind 15).
     */
    fun requestReview(activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            Log.i("Review", "result ${task.isSuccessful}")
            // On failure only the log line is written, and the attempt is not recorded.
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(activity, task.result)
                a_2(this, 15).invoke()
            }
        }
    }
}
