package com.caltano.platform.framework.mvi

import androidx.lifecycle.ViewModel

/**
 * Keeps a platform-neutral view model in an Android ViewModel, so it lives as long as its screen's
 * back stack entry; every call goes to [viewModel].
 */
open class MviViewModelWrapper<A, I, V, E>(
    val viewModel: MviViewModel<A, I, V, E>,
) : ViewModel(), MviViewModel<A, I, V, E> by viewModel {

    override fun onCleared() {
        viewModel.onDetached()
        super.onCleared()
    }
}
