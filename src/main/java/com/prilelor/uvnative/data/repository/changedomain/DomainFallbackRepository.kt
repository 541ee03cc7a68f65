package com.prilelor.uvnative.data.repository.changedomain

import javax.inject.Inject

/**
 * Holds the backend domains that could not be reached during this run, so they can be reported
 * with postFailedDomains. The list is shared by every instance.
 */
class DomainFallbackRepository @Inject constructor() {
    companion object {
        val domains: MutableList<String> = mutableListOf()
    }
}
