/*
 * Declares no members; MmkvSingularPreferences names it as its supertype.
 */
package com.prilelor.analytics.singular

interface SingularPreferences {
}
