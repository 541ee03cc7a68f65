/*
 * Tracks whether the app process is in the foreground by observing the process lifecycle, holding
 * true after start and false after stop; the flow begins false.
 */
package com.prilelor.uvnative.services.vpn.util

import javax.inject.Inject
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class ForgroundManager @Inject constructor() : DefaultLifecycleObserver{
    private val mutableForeground = MutableStateFlow(false)
    val foreground = mutableForeground
    init {
        // Adding an observer replays events up to the current state, so onStart runs right away if
        // the process is already started.
        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        mutableForeground.value = false
    }

    override fun onStart(owner: LifecycleOwner) {
        mutableForeground.value = true
    }
}
