/*
 * Drives a search options panel with two rows for the typed query: add it as a write-in item, or
 * search for it. Intents update model state, and mapViewState rebuilds both rows from that state.
 * Row taps are reported as external events that carry the stored query. A separate query flow,
 * started on attach, asks the interactor whether the query matches a write-in item and sets the
 * add row's icon to match.
 */
package com.caltano.platform.ui.shoppinglist.searchoptions

import com.caltano.platform.domain.shoppinglist.ShoppingListInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** Default [ShoppingListSearchOptionsViewModel] implementation, extending [BaseSwiftlyMviModel]. */
internal class DefaultShoppingListSearchOptionsViewModel(
    private val shoppingListInteractor: ShoppingListInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher
): BaseSwiftlyMviModel<
    ShoppingListSearchOptionsResultModelState,
    ShoppingListSearchOptionsArguments,
    ShoppingListSearchOptionsIntent,
    ShoppingListSearchOptionsViewState,
    ShoppingListSearchOptionsExternalEvents,
>(
    singleThreadDispatcher,
    ShoppingListSearchOptionsModelStateFactory,
    viewModelDependencies
), ShoppingListSearchOptionsViewModel {

    /** Current search query, observed once the model is attached. */
    private val searchQuery = MutableStateFlow("")

    /**
     * Each branch only updates state; outward events come from the row taps, not from intents.
     */
    override suspend fun handleIntent(
        state: ShoppingListSearchOptionsResultModelState,
        intent: ShoppingListSearchOptionsIntent
    ) {
        when (intent) {
            is ShoppingListSearchOptionsIntent.OnSearchQueryChanged -> {
                // Feeds the write-in lookup started in onAttached
                searchQuery.value = intent.searchQuery
                // The query is also kept in model state, because the row labels and the tap events
                // read it from there, not from the flow.
                updateState { it.copy(searchQuery = intent.searchQuery) }
            }
            is ShoppingListSearchOptionsIntent.OnSelectSearchFor -> {
                // Only hides the options; the query in state stays as the last
                // OnSearchQueryChanged left it.
                updateState { it.copy(showOptions = false) }
            }
        }
    }

    /**
     * Rebuilds the whole view state from model state. For the query "milk", the add row shows
     * shopping_list_add_item formatted with "milk" and the current addRowIcon, and the search row
     * shows shopping_list_search_for formatted with "milk".
     */
    override fun mapViewState(
        currentState: ShoppingListSearchOptionsResultModelState
    ): ShoppingListSearchOptionsViewState {
        val commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        // The cast requires the injected provider to be an AndroidSwiftlyStringProvider, since its
        // formatted() fills the query into both labels.
        val stringProvider = viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider
        return ShoppingListSearchOptionsViewState(
            commonViewState = commonViewState,
            optionsSectionViewState = SwiftlySectionViewState(
                id = "OptionsSection",
                rows = listOf(
                    SwiftlyRowViewState.Simple(
                        id = "AddRowOptions",
                        icon = currentState.addRowIcon,
                        labelText = stringProvider.formatted(
                            Strings.shopping_list_add_item,
                            currentState.searchQuery
                        ),
                        showDivider = true,
                        tapAction = ::onAddWriteInItem
                    ),
                    SwiftlyRowViewState.Simple(
                        id = "SearchRowOptions",
                        icon = SemanticIcon.Search,
                        labelText = stringProvider.formatted(
                            Strings.shopping_list_search_for,
                            currentState.searchQuery
                        ),
                        showDivider = false,
                        tapAction = ::onSelectSearchFor
                    ),
                )
            ),
            searchQuery = currentState.searchQuery,
            showOptions = currentState.showOptions
        )
    }

    // The rows hand over their id; the event carries the query the row shows.
    private fun onAddWriteInItem(id: String) {
        // Reads the query from model state at tap time, the same field the row label was built
        // from.
        handleExternalEvent(ShoppingListSearchOptionsExternalEvents.DidAddWriteInItem(modelState.searchQuery))
    }

    private fun onSelectSearchFor(id: String) {
        handleExternalEvent(ShoppingListSearchOptionsExternalEvents.DidSelectSearchFor(modelState.searchQuery))
    }

    /**
     * Calls the base onAttached before launching, then collects a write-in lookup for each value
     * the query flow holds, starting with its initial value.
     */
    override fun onAttached(
        args: ShoppingListSearchOptionsArguments
    ) {
        super.onAttached(args)
        // flatMapLatest cancels the lookup for an older query when a new one arrives, so a slow
        // result cannot overwrite the icon for a newer query; true maps to Check and false to Add.
        launchAttached {

            // For the latest query, look up whether it matches a write-in item and show the
            // matching icon on the add row.
            searchQuery
                .flatMapLatest { query ->
                    shoppingListInteractor.containsWriteIn(query)
                }
                .map { containsWriteIn ->
                    if (containsWriteIn) SemanticIcon.Check else SemanticIcon.Add
                }
                .collect { icon ->
                    updateState { it.copy(addRowIcon = icon) }
                }
        }
    }
}
