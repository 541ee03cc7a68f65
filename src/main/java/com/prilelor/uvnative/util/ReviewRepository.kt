package com.prilelor.uvnative.util

import com.syrania.library.network.storage.NewStorageService
import javax.inject.Inject

/**
 * Gives the in-app review flow the store where it records LAST_REVIEW_ATTEMPT_MS.
 */
class ReviewRepository @Inject constructor(
    val preferences: NewStorageService,
)
