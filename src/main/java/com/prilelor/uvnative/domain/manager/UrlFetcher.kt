package com.prilelor.uvnative.domain.manager

/**
 * Interface for fetching content from URLs.
 */
interface UrlFetcher {
    /**
     * Fetches content from the given URL.
     *
     * @param url The URL to fetch from.
     * @return The body as text, or a failure.
     */
    suspend fun fetchUrl(url: String): Result<String>
}
