package com.prilelor.uvnative.domain.manager

/**
 * Interface for fetching content from URLs.
 */
interface UrlFetcher {
    /**
     * Fetches content from the given URL.
     *
     * @param url The URL to fetch from.
     * @return Content of the given type, or null on failure.
     */
    suspend fun <T : Any> fetchUrl(url: String): T?
}
