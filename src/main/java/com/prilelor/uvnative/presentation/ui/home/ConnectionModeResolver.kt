/*
 * Declares the empty class ConnectionModeResolver, which has no members.
 */
package com.prilelor.uvnative.presentation.ui.home

class ConnectionModeResolver
