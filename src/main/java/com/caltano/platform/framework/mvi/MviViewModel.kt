package com.caltano.platform.framework.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * What a view sees of a view model: its view state, its external events, and the calls that feed
 * it intents and lifecycle.
 */
interface MviViewModel<A, I, V, E> {
    val viewStateFlow: StateFlow<V>

    val viewState: V

    val externalEvents: Flow<E>

    fun onAttached(arguments: A)

    fun onActive()

    fun onInactive()

    fun onDetached()

    fun onIntent(intent: I)
}

/**
 * A view model that backs a whole screen; its errors are shown as an empty state.
 */
interface ScreenViewModel<A, I, V, E> : MviViewModel<A, I, V, E>
