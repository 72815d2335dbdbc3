/*
 * Turns a view model's StateCommon into the CommonViewState the UI reads. The receiver's kind
 * picks how errors are shown. A composite state merges its own commonState with childrenViewState,
 * and the parent wins for each overlay. The load state is always taken from the parent alone.
 */
@file:JvmName("CommonStateKt")

package com.caltano.platform.framework.mvi

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.errors.asEmptyStateDisplayError
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState

fun MviViewModel<*, *, *, *>.mapCommonState(
    state: StateCommon,
    stringProvider: SwiftlyStringProvider,
): CommonViewState {
    // Screen models show errors as empty states; other models do so only for network errors.
    val isScreenModel = this is ScreenViewModel<*, *, *, *>
    val isCompositeModel = state is CompositeStateCommon

    val commonDisplayError = if (isScreenModel) {
        // A parent error hides any child error; the child's already-mapped commonDisplayError
        // shows only when the parent has none.
        if (state is CompositeStateCommon) {
            state.commonState.error?.asEmptyStateDisplayError(stringProvider)
                ?: state.childrenViewState.commonDisplayError
        } else {
            state.commonState.error?.asEmptyStateDisplayError(stringProvider)
        }
    } else {
        // A null error yields no display error; a non-network error becomes a generic in-content
        // alert built from common strings rather than from the error's own content.
        state.commonState.error?.let { error ->
            when (error) {
                is Error.Network -> error.asEmptyStateDisplayError(stringProvider)
                else -> {
                    CommonDisplayError.Alert(
                        InContentAlertViewState.Error(
                            title = stringProvider.string(Strings.common_error),
                            subtitle = stringProvider.string(Strings.common_error_subtitle),
                        )
                    )
                }
            }
        }
    }

    // State from the parent takes priority over the children's state
    val toastViewState = if (isCompositeModel) {
        // For example, a parent toast of null and a child toast T yields T; if both are set, the
        // child's toast is dropped.
        state.commonState.toastAlertViewState ?: state.childrenViewState.toastAlertViewState
    } else {
        state.commonState.toastAlertViewState
    }

    val dialogViewState = if (isCompositeModel) {
        state.commonState.dialogViewState ?: state.childrenViewState.dialogViewState
    } else {
        state.commonState.dialogViewState
    }

    val bottomSheetViewState = if (isCompositeModel) {
        state.commonState.bottomSheetViewState ?: state.childrenViewState.bottomSheetViewState
    } else {
        state.commonState.bottomSheetViewState
    }

    // Unlike the nullable overlays, this flag is ORed, so either side can show the rating prompt.
    val appRatingVisible = if (isCompositeModel) {
        state.commonState.appRatingVisible || state.childrenViewState.appRatingVisible
    } else {
        state.commonState.appRatingVisible
    }

    val spinnerViewState = if (isCompositeModel) {
        state.commonState.spinnerViewState ?: state.childrenViewState.spinnerViewState
    } else {
        state.commonState.spinnerViewState
    }

    // Each overlay comes out null only when neither the parent nor, for composites, the children
    // set one.
    return CommonViewState(
        dataLoadState = state.commonState.dataLoadState,
        commonDisplayError = commonDisplayError,
        toastAlertViewState = toastViewState,
        dialogViewState = dialogViewState,
        bottomSheetViewState = bottomSheetViewState,
        appRatingVisible = appRatingVisible,
        spinnerViewState = spinnerViewState,
    )
}
