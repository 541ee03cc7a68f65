/*
 * Enumerates exactly two update kinds, FORCE and OPTIONAL, held by UpdateInfo.status.
 */
package com.prilelor.uvnative.data.entity.splash

enum class UpdateType {
    FORCE,
    OPTIONAL
}
