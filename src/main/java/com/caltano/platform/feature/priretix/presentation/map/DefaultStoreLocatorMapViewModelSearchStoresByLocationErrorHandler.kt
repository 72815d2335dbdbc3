/*
 * Reacts to a failed store search by location by showing the common error alert and then switching
 * the loading flag off in the state.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.framework.errors.Error

internal class DefaultStoreLocatorMapViewModelSearchStoresByLocationErrorHandler(
    private val viewModel: DefaultStoreLocatorMapViewModel
) {

    suspend fun execute(error: Error) {
        viewModel.showCommonErrorAlert()
        viewModel.updateState { previousState ->
            previousState.copy(isLoading = false)
        }
    }

}
