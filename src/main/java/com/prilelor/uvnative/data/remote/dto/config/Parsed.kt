/*
 * Declares an empty class with no properties or constructor parameters.
 */
package com.prilelor.uvnative.data.remote.dto.config

class Parsed
