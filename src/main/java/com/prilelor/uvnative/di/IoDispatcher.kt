package com.prilelor.uvnative.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for IO-bound [CoroutineDispatcher].
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
