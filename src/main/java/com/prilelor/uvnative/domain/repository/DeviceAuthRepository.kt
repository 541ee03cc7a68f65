package com.prilelor.uvnative.domain.repository

/**
 * Declares no members, so implementations owe no methods.
 */
interface DeviceAuthRepository
