/*
 * Holds the shared load, error and overlay state; every field has a default.
 */
package com.caltano.platform.framework.mvi

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState

data class CommonState(
    val dataLoadState: LoadState = LoadState.Initialized,
    val error: Error? = null,
    val toastAlertViewState: ToastAlertViewState? = null,
    val dialogViewState: SwiftlyDialogViewState? = null,
    val bottomSheetViewState: SwiftlyBottomSheetViewState? = null,
    val appRatingVisible: Boolean = false,
    val spinnerViewState: SwiftlySpinnerViewState? = null,
    val hasSuccessfullyLoaded: Boolean = false,
) {
    /**
     * True while no load has succeeded, whatever dataLoadState is; afterward only Loading with
     * isRefreshing true sets it, so a non-refreshing Loading then yields false.
     */
    val showLoading: Boolean
        get() {
            return !hasSuccessfullyLoaded || (dataLoadState as? LoadState.Loading)?.isRefreshing == true
        }
}
