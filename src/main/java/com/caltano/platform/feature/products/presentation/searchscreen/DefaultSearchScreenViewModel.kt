/*
 * Coordinates the search screen by holding the search bar text and driving two child view models,
 * one for search results and one for search history. Search bar callbacks become screen intents or
 * direct calls, and these update `searchQuery` and send intents to the children. Events raised by
 * the children come back through `handleChildExternalEvent` and are either acted on locally or
 * re-emitted as screen-level external events. `searchQuery` in the model state is shared by
 * typing, submitting, selecting a history entry and focus handling, so each of these paths reads
 * or writes the same value.
 */
package com.caltano.platform.feature.products.presentation.searchscreen

import com.caltano.platform.feature.products.presentation.search.SearchArguments
import com.caltano.platform.feature.products.presentation.search.SearchExternalEvents
import com.caltano.platform.feature.products.presentation.search.SearchIntent
import com.caltano.platform.feature.products.presentation.search.SearchViewModel
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryArguments
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryExternalEvent
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryIntent
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryViewModel
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SearchBarStyle
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Both children are injected and also exposed as overrides, so the same instances are used for
 * routing intents and for identity checks in `getChildArguments`.
 */
internal class DefaultSearchScreenViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    override val searchViewModel: SearchViewModel,
    override val searchHistoryViewModel: SearchHistoryViewModel
) : SearchScreenViewModel, CompositeViewModel<SearchScreenModelState, SearchScreenArguments, SearchScreenIntent, SearchScreenViewState, ExternalEvent>(
    children = listOf(
        searchHistoryViewModel,
        searchViewModel
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = SearchScreenModelStateFactory()
) {

    /**
     * Children are matched against the two injected instances; each gets a fixed argument object
     * that carries nothing from the screen arguments, and any other child throws.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: SearchScreenArguments): Any? {
        return when (child) {
            searchViewModel -> SearchArguments
            searchHistoryViewModel -> SearchHistoryArguments
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Child events not matched by any branch are dropped here without effect.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        // Picking a history entry fills the search bar and runs the search, but sends no
        // `OnAddItem`, so the history is not written again.
        if(externalEvent is SearchHistoryExternalEvent.DidSearch) {
            updateState {copy(searchQuery = externalEvent.query)}
            searchViewModel.onIntent(SearchIntent.OnSearch(externalEvent.query))
        } else if(externalEvent is SearchExternalEvents.DidClickAd) {
            handleExternalEvent(SearchScreenExternalEvent.DidSelectAd(
                adActionName = externalEvent.adActionName,
                adActionTarget = externalEvent.adActionTarget,
                adActionType = externalEvent.adActionType
            ))
        } else if(externalEvent is SearchExternalEvents.DidGoToStoreLocator) {
            handleExternalEvent(SearchScreenExternalEvent.DidGoToStoreLocator)
        } else if(externalEvent is SearchExternalEvents.DidClickSignUp) {
            handleExternalEvent(SearchScreenExternalEvent.DidClickSignUp)
        } else if(externalEvent is SearchExternalEvents.DidPressProduct) {
            handleExternalEvent(SearchScreenExternalEvent.DidClickProduct(externalEvent.productId))
        } else if(externalEvent is CouponsListExternalEvent) {
            // Coupon list events are passed on unchanged instead of being wrapped in a screen
            // event.
            handleExternalEvent(externalEvent)
        }
    }

    override suspend fun handleIntent(state: SearchScreenModelState, intent: SearchScreenIntent) {
        when(intent) {
            is SearchScreenIntent.OnSearchPressed -> {
                // Trimming happens before the state update, so "  milk " is stored and searched as
                // "milk", while "   " clears the bar to "".
                val query = intent.query.trim()
                updateState { copy(searchQuery = query) }
                // An empty query after trimming updates only the bar text and sends nothing to
                // either child.
                if(query.isNotEmpty()) {
                    searchViewModel.onIntent(SearchIntent.OnSearch(query))
                    searchHistoryViewModel.onIntent(SearchHistoryIntent.OnAddItem(query))
                }
            }
            is SearchScreenIntent.OnSearchFocusChanged -> {
                // The focus value in the intent is ignored; history visibility depends only on
                // whether the current query in `state` is empty.
                searchHistoryViewModel.onIntent(SearchHistoryIntent.OnShowHistory(state.searchQuery.isEmpty()))
            }
        }
    }

    override fun mapViewState(currentState: SearchScreenModelState): SearchScreenViewState {
        return SearchScreenViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            searchBarViewState = SwiftlySearchBarViewState(
                text = currentState.searchQuery,
                hint = viewModelDependencies.stringProvider.string(Strings.search_bar_default_hint),
                style = SearchBarStyle.TopBar,
                onValueChanged = ::onSearchQueryChanged,
                onSearch = { query -> onIntent(SearchScreenIntent.OnSearchPressed(query)) },
                onFocusChanged = { isFocused ->
                    onIntent(SearchScreenIntent.OnSearchFocusChanged(isFocused))
                },
                onClearTextIconClicked = { onSearchQueryChanged("") }
            )
        )
    }

    // An empty query hides the search results and shows the search history instead.
    private fun onSearchQueryChanged(query: String) {
        // Typed text is stored untrimmed; " " counts as non-empty, so history is hidden without
        // hiding results.
        updateState { copy(searchQuery = query) }
        val showHistory = query.isEmpty()
        if(showHistory) {
            searchViewModel.onIntent(SearchIntent.OnHideResultsAndError)
        }
        searchHistoryViewModel.onIntent(SearchHistoryIntent.OnShowHistory(showHistory))

    }

    /**
     * The parent's attach runs first, and only then is a non-blank initial query submitted as if
     * the user had pressed search.
     */
    override fun onAttached(args: SearchScreenArguments) {
        super.onAttached(args)

        val query = args.query.trim()
        if(query.isNotBlank()) {
            onIntent(SearchScreenIntent.OnSearchPressed(query))
        }
    }
}
