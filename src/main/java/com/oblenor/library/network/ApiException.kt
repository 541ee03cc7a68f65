/*
 * A plain exception, built by the error logging interceptor to describe a failed HTTP response.
 */
package com.oblenor.library.network

class ApiException(message: String) : Exception(message)
