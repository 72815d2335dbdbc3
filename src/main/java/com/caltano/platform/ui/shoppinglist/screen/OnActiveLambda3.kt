/*
 * Watches the interactor's retry-limit flow and, on each true value, shows an error toast with
 * localized title and subtitle and a trailing icon that calls onRetryClicked.
 */
package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.ToastAlertViewState

private class OnActiveLambda3(private val viewModel: DefaultShoppingListViewModel) {
    suspend operator fun invoke() {
        // False values are ignored, and collect keeps suspending until the flow completes or the
        // coroutine is cancelled.
        viewModel.shoppingListInteractor.isRetryLimitReached().collect { isReached ->
            if (isReached) {
                viewModel.showToastAlert(
                    toastAlertViewState = ToastAlertViewState.Error(
                        titleSemanticText = (viewModel.dependencies.stringProvider as AndroidSwiftlyStringProvider).string(
                            Strings.shopping_list_error_toast_title
                        ),
                        subtitleSemanticText = (viewModel.dependencies.stringProvider as AndroidSwiftlyStringProvider).string(
                            Strings.shopping_list_error_toast_subtitle
                        ),
                        onTrailingIconClicked = viewModel::onRetryClicked,
                    ),
                    autoDismissDelayMs = -1
                )
            }
        }
    }
}
