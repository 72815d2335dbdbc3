/*
 * The load states a model moves through: Initialized until its first load, Loading while loadData
 * runs (isRefreshing true on reload), then Loaded or Failed.
 */
package com.caltano.platform.framework.mvi

import kotlinx.serialization.Serializable

/**
 * Where a view model's data load stands.
 */
@Serializable
sealed class LoadState {
    @Serializable
    data object Initialized : LoadState()

    @Serializable
    data class Loading(val isRefreshing: Boolean = false) : LoadState()

    @Serializable
    data object Loaded : LoadState()

    @Serializable
    data object Failed : LoadState()
}
