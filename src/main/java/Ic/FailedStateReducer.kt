/*
 * Returns a reducer that marks the load as failed with the given error, clears the product cards,
 * allows refresh, and builds an error view whose icon and text depend on whether the error is a
 * network error.
 */
package Ic

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.shoppinglist.searchresults.DefaultShoppingListSearchResultsViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultModelState

internal fun failedState(
    error: Error,
    viewModel: DefaultShoppingListSearchResultsViewModel,
): (ShoppingListSearchResultModelState) -> ShoppingListSearchResultModelState = { state ->
    state.copy(
        commonState = state.commonState.copy(dataLoadState = LoadState.Failed, error = error),
        hProductCardViewStates = emptyList(),
        canRefresh = true,
        errorState =
        if (error is Error.Network) {
            // Network errors show the no-wifi icon with the no-internet text.
            SwiftlyEmptyStateViewState(
                icon = SemanticIcon.NoWifi,
                iconColor = SemanticColor.AdditionalFail,
                text = viewModel.viewModelDependencies.stringProvider.string(Strings.common_error_no_internet),
            )
        } else {
            // Every other Error subtype falls through to the warning icon with the refresh prompt.
            SwiftlyEmptyStateViewState(
                icon = SemanticIcon.Warning,
                iconColor = SemanticColor.AdditionalFail,
                text = viewModel.viewModelDependencies.stringProvider.string(Strings.common_error_refresh),
            )
        },
    )
}
