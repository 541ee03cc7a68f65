package com.prilelor.analytics.singular

/**
 * Has no members; it is only passed into constructors here.
 */
class SingularSdkWrapperImpl : SingularSdkWrapper {
}
