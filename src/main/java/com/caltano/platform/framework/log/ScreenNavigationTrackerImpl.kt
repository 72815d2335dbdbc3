package com.caltano.platform.framework.log

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** Tracks the screen on display and the one before it, for analytics. */
class ScreenNavigationTrackerImpl {
    private val mutableState = MutableStateFlow(ScreenState(null, emptyMap(), null))

    val state: StateFlow<ScreenState> = mutableState.asStateFlow()

    /** The screens shown, one per change of screen. */
    val screenNames: Flow<ScreenName> = state.map { it.currentScreen }.filterNotNull()

    /** Records [screenName] as shown; the screen shown until now becomes the previous one. */
    fun onScreenChanged(screenName: ScreenName, attributes: Map<String, String> = emptyMap()) {
        mutableState.update { ScreenState(screenName, attributes, it.currentScreen) }
    }
}
