/*
 * Declares a named singleton object that has no members of its own.
 */
package com.prilelor.uvnative.presentation.ui.home.home

object HomeAnimationPalettes
