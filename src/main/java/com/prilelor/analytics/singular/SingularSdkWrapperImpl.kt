/*
 * Implements SingularSdkWrapper with no members and takes no dependencies.
 */
package com.prilelor.analytics.singular

import javax.inject.Inject

class SingularSdkWrapperImpl @Inject constructor() : SingularSdkWrapper {
}
