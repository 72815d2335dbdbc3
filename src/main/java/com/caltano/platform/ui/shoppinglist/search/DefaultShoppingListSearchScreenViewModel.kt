/*
 * Coordinates the shopping-list search screen as a composite of three child view models: search
 * options, search results and the user's current store. Typing in the search bar updates the
 * screen's searchQuery and pushes the trimmed text to the options and results children. Submitting
 * a search, from the bar or from the options child, needs a home store; without one the screen
 * emits DidGoToStoreLocator. Write-in items raised by either child are added to the default
 * shopping list and logged here, while product clicks and store-locator requests are re-emitted as
 * this screen's own events. The navigation argument's query seeds one initial search on attach.
 */
package com.caltano.platform.ui.shoppinglist.search

import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.log.ShoppingListWriteIn
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.SearchBarStyle
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenExternalEvent.DidClickProduct
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenExternalEvent.DidGoToStoreLocator
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsArguments
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsExternalEvents
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsIntent
import com.caltano.platform.ui.shoppinglist.searchoptions.ShoppingListSearchOptionsViewModel
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultArguments
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultExternalEvent
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultIntent
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The child instances passed as children are the same ones getChildArguments matches against, so a
 * child added here needs a branch there too, or getChildArguments throws IllegalArgumentException
 * for it.
 */
internal class DefaultShoppingListSearchScreenViewModel(
    private val shoppingListInteractor: ShoppingListInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    override val shoppingListSearchOptionsViewModel: ShoppingListSearchOptionsViewModel,
    override val shoppingListSearchResultViewModel: ShoppingListSearchResultViewModel,
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
) :
    CompositeViewModel<
        ShoppingListSearchScreenModelState,
        ShoppingListSearchScreenArguments,
        Intent,
        ShoppingListSearchScreenViewState,
        ShoppingListSearchScreenExternalEvent,
        >(
        children = listOf(
            shoppingListSearchResultViewModel,
            shoppingListSearchOptionsViewModel,
            usersCurrentStoreViewModel,
        ),
        singleThreadDispatcher = singleThreadDispatcher,
        dependencies = viewModelDependencies,
        modelStateFactory = ShoppingListSearchScreenModelStateFactory(),
    ),
    ShoppingListSearchScreenViewModel {

    /**
     * Stores the raw text, spaces included, so the search bar shows exactly what was typed, while
     * both children get the trimmed query: "  milk " stays in searchQuery but the children receive
     * "milk". The children are told on every change, results first and then options.
     */
    internal fun onSearchQueryChanged(searchQuery: String) {
        updateState {
            copy(searchQuery = searchQuery)
        }
        shoppingListSearchResultViewModel.onIntent(ShoppingListSearchResultIntent.OnSearchQueryChanged(searchQuery.trim()))
        shoppingListSearchOptionsViewModel.onIntent(ShoppingListSearchOptionsIntent.OnSearchQueryChanged(searchQuery.trim()))
    }

    /**
     * Runs a submitted search. A query that is blank after trimming does nothing. With no home
     * store the screen emits DidGoToStoreLocator and returns before either child is told anything.
     * Otherwise options get the selection first, and then results start the search with the
     * trimmed text. Unlike onSearchQueryChanged, this does not change searchQuery in state.
     */
    internal fun onSelectSearchFor(searchQuery: String) {
        val trimmedSearchQuery = searchQuery.trim()
        if (trimmedSearchQuery.isNotEmpty()) {
            // If the user does not have a home store, take them to the Store Locator to choose one.
            // Otherwise, as long as their search query is non-empty, display the search results.
            userHomeStoreInteractor.userHomeStore ?: run {
                handleExternalEvent(DidGoToStoreLocator)
                return
            }

            shoppingListSearchOptionsViewModel.onIntent(ShoppingListSearchOptionsIntent.OnSelectSearchFor(trimmedSearchQuery))
            shoppingListSearchResultViewModel.onIntent(ShoppingListSearchResultIntent.OnSearch(trimmedSearchQuery))
        }
    }

    private fun onLeadingIconClicked(searchQuery: String) {
    }

    private fun onClearTextIconClicked(searchQuery: String) {
        // Clearing goes through onSearchQueryChanged, so state and both children are reset
        // together; the incoming text is ignored.
        onSearchQueryChanged("")
    }

    private fun onCancelPressed(searchQuery: String) {
    }

    /**
     * Picks each child's arguments by comparing against the child instances. The results child
     * gets writeInItemId from this screen's arguments, and any other instance is rejected.
     */
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: ShoppingListSearchScreenArguments,
    ): Any? {
        return when (child) {
            shoppingListSearchOptionsViewModel -> ShoppingListSearchOptionsArguments
            shoppingListSearchResultViewModel -> ShoppingListSearchResultArguments(writeInItemId = args.writeInItemId)
            usersCurrentStoreViewModel -> UsersCurrentStoreArguments(true)
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Write-in items from either child are added to the default list inside launchActive. The
     * telemetry event is logged right after the launch, without waiting for the add to finish.
     * Every event not listed here is dropped.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ShoppingListSearchOptionsExternalEvents.DidSelectSearchFor -> {
                onSelectSearchFor(externalEvent.searchQuery)
            }

            is ShoppingListSearchOptionsExternalEvents.DidAddWriteInItem -> {
                externalEvent.writeInText.also { item ->
                    launchActive {
                        shoppingListInteractor.add(ShoppingListId.DEFAULT, item)
                    }
                    viewModelDependencies.telemetryLogger.logEvent(ShoppingListWriteIn(searchTerm = item))
                }
            }

            is ShoppingListSearchResultExternalEvent.DidAddWriteInItem -> {
                externalEvent.writeInText.also { item ->
                    launchActive {
                        shoppingListInteractor.add(ShoppingListId.DEFAULT, item)
                    }
                    viewModelDependencies.telemetryLogger.logEvent(ShoppingListWriteIn(searchTerm = item))
                }
            }

            is ShoppingListSearchResultExternalEvent.DidClickProduct -> {
                handleExternalEvent(DidClickProduct(productId = externalEvent.productId))
            }

            is UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator -> {
                handleExternalEvent(DidGoToStoreLocator)
            }

            else -> {
                // Do nothing.
            }
        }
    }

    override suspend fun handleIntent(
        state: ShoppingListSearchScreenModelState,
        intent: Intent,
    ) {
    }

    /**
     * The search bar shows the untrimmed searchQuery. Its callbacks are bound to this instance, so
     * typing, submitting and clearing all come back through onSearchQueryChanged,
     * onSelectSearchFor and onClearTextIconClicked.
     */
    override fun mapViewState(currentState: ShoppingListSearchScreenModelState): ShoppingListSearchScreenViewState {
        val commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        return ShoppingListSearchScreenViewState(
            commonViewState = commonViewState,
            commonScreenViewState = CommonScreenViewState(),
            searchBarViewState = SwiftlySearchBarViewState(
                text = currentState.searchQuery,
                style = SearchBarStyle.TopBar,
                hint = viewModelDependencies.stringProvider.string(Strings.shopping_list_find_an_item),
                onValueChanged = ::onSearchQueryChanged,
                onSearch = ::onSelectSearchFor,
                onLeadingIconClicked = ::onLeadingIconClicked,
                onClearTextIconClicked = ::onClearTextIconClicked,
                onCancelPressed = ::onCancelPressed,
            ),
        )
    }

    override fun onAttached(args: ShoppingListSearchScreenArguments) {
        super.onAttached(args)

        // Perform the initial search from the navigation argument, but only if no other
        // search flow has already set a search query.
        with(args.searchQuery.trim()) {
            // Example: args.searchQuery " eggs " with an empty state query sets searchQuery to
            // "eggs" and sends OnSelectSearchFor and OnSearch with "eggs"; if state already holds
            // "milk", nothing happens. Unlike onSelectSearchFor, this path does not check for a
            // home store.
            if (isNotEmpty() && modelState.searchQuery.trim().isEmpty()) {
                updateState {
                    copy(searchQuery = this@with)
                }
                shoppingListSearchOptionsViewModel.onIntent(ShoppingListSearchOptionsIntent.OnSelectSearchFor(this@with))
                shoppingListSearchResultViewModel.onIntent(ShoppingListSearchResultIntent.OnSearch(this@with))
            }
        }
    }
}
