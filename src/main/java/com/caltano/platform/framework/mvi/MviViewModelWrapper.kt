package com.caltano.platform.framework.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps a platform-neutral view model in an Android ViewModel, so it lives as long as its screen's
 * back stack entry; every call goes to [viewModel].
 */
open class MviViewModelWrapper<A, I, V, E>(
    val viewModel: MviViewModel<A, I, V, E>,
) : ViewModel(), MviViewModel<A, I, V, E> by viewModel {

    private var callbackJob: Job? = null

    /**
     * The view state when the wrapper was made, shown until the view state flow first emits.
     */
    val initialViewState: V = viewModel.viewState

    fun activate() = viewModel.onActive()

    fun deactivate() = viewModel.onInactive()

    /**
     * Hands each external event of the view model to [onExternalEvent] (on the main thread) until
     * [cancelCallbackSubscriptions]; a new subscription replaces the previous one.
     */
    fun subscribeToExternalEvents(onExternalEvent: (E) -> Unit) {
        callbackJob?.cancel()
        callbackJob = viewModelScope.launch { viewModel.externalEvents.collect { onExternalEvent(it) } }
    }

    fun cancelCallbackSubscriptions() {
        callbackJob?.cancel()
        callbackJob = null
    }

    override fun onCleared() {
        viewModel.onDetached()
        super.onCleared()
    }
}
