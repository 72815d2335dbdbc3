/*
 * Tracks whether the app process is in the foreground or background and exposes this as a
 * StateFlow. It registers itself with the process lifecycle when constructed, and only start and
 * stop events change the value.
 */
package com.caltano.platform.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

public class AndroidAppLifecycleMonitor : DefaultLifecycleObserver {

    /**
     * Starts as FOREGROUND, so collectors see that value until the first stop event arrives.
     */
    private val mutableLifecycle = MutableStateFlow(AppLifecycle.FOREGROUND)
    public val lifecycle: StateFlow<AppLifecycle> = mutableLifecycle

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        mutableLifecycle.value = AppLifecycle.BACKGROUND
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        mutableLifecycle.value = AppLifecycle.FOREGROUND
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
