/*
 * Declares no members; SingularSdkWrapperImpl implements it and is injected directly.
 */
package com.prilelor.analytics.singular

interface SingularSdkWrapper {
}
