/*
 * Declares the search screen's view model, which exposes its search and history children, along
 * with its Android wrapper and the factory for its starting model state. The wrapper hands the MVI
 * contract to the wrapped model. Its child getters read through to that model on every access, so
 * they return whatever the wrapped model holds at that moment. The event type is the plain
 * ExternalEvent, so events of more than one sealed family can pass up.
 */
package com.caltano.platform.feature.products.presentation.searchscreen

import com.caltano.platform.feature.products.presentation.search.SearchViewModel
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryViewModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/**
 * The product search screen: the search bar over the search history or the search results.
 * Besides its own events it passes on the coupon list's.
 */
internal interface SearchScreenViewModel :
    ScreenViewModel<SearchScreenArguments, SearchScreenIntent, SearchScreenViewState, ExternalEvent> {
    val searchViewModel: SearchViewModel
    val searchHistoryViewModel: SearchHistoryViewModel
}

internal class AndroidSearchScreenViewModel(vm: SearchScreenViewModel) :
    SearchScreenViewModel,
    MviViewModelWrapper<SearchScreenArguments, SearchScreenIntent, SearchScreenViewState, ExternalEvent>(vm) {
    /**
     * A second reference typed as SearchScreenViewModel, kept so the two child getters can reach
     * the wrapped model's children.
     */
    private val searchScreenViewModel = vm

    override val searchViewModel: SearchViewModel
        get() = searchScreenViewModel.searchViewModel

    override val searchHistoryViewModel: SearchHistoryViewModel
        get() = searchScreenViewModel.searchHistoryViewModel
}

/**
 * An empty search bar.
 */
internal class SearchScreenModelStateFactory : ModelStateFactory {
    /**
     * Both common parts start empty, and the query starts as an empty string.
     */
    override fun initialModelState() = SearchScreenModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        searchQuery = "",
    )
}
