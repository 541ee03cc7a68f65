/*
 * Declares HapticFeedbackHelper as a class with no members or body.
 */
package com.prilelor.uvnative.presentation.ui.home.home

class HapticFeedbackHelper
