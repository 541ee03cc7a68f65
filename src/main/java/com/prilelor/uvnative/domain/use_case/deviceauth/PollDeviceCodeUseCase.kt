/*
 * Declares PollDeviceCodeUseCase as a class with no declared constructor or members.
 */
package com.prilelor.uvnative.domain.use_case.deviceauth

class PollDeviceCodeUseCase
