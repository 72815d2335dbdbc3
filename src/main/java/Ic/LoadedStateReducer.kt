package Ic

import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.shoppinglist.searchresults.DefaultShoppingListSearchResultsViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultModelState

// Without results an empty-state view built from the search query is shown.
internal fun loadedState(hasResults: Boolean, viewModel: DefaultShoppingListSearchResultsViewModel): (ShoppingListSearchResultModelState) -> ShoppingListSearchResultModelState = { state ->
    state.copy(
        commonState = state.commonState.copy(dataLoadState = LoadState.Loaded),
        canRefresh = true,
        errorState = if (hasResults) null else SwiftlyEmptyStateViewState(
            icon = SemanticIcon.NoResults,
            iconColor = SemanticColor.AdditionalFail,
            title = viewModel.viewModelDependencies.stringProvider.formatted(Strings.search_empty_result_title, state.searchQuery),
            text = viewModel.viewModelDependencies.stringProvider.formatted(Strings.search_empty_result_text, state.searchQuery),
        ),
    )
}
