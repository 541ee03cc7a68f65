/*
 * Declares an empty class named Constants with no fields or methods.
 */
package com.prilelor.uvnative.util

class Constants
