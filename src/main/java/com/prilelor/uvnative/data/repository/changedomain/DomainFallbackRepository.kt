package com.prilelor.uvnative.data.repository.changedomain

/**
 * Holds the backend domains that could not be reached during this run, so they can be reported
 * with postFailedDomains. The list is shared by every instance.
 */
class DomainFallbackRepository {
    companion object {
        val domains: MutableList<String> = mutableListOf()
    }
}
