/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

/**
 * Has no members, so nothing else can depend on it.
 */
class `ComposableSingletons$PairTvComponentsKt`
