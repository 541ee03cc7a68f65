/*
 * Adapts MainViewModel to a plain (MainEvent) -> Unit function by passing every event straight to
 * its onEvent.
 */
package com.prilelor.uvnative.presentation.nav_graph

import com.prilelor.uvnative.presentation.ui.main.MainEvent
import com.prilelor.uvnative.presentation.ui.main.MainViewModel

class MainEventFunction(private val viewModel: MainViewModel) : (MainEvent) -> Unit{
    override fun invoke(event: MainEvent) {
        viewModel.onEvent(event)
    }
}
