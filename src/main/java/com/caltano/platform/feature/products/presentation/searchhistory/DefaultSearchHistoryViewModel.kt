/*
 * Keeps the search history in model state and turns it into one section of tappable rows. History
 * is fetched when the model becomes active, and again after each successful write of a query
 * through the interactor. A tapped row saves its query, emits DidSearch to the outside and hides
 * the history. An added query hides the history before it is saved. mapViewState shows the history
 * only when it is requested, loaded and non-empty.
 */
package com.caltano.platform.feature.products.presentation.searchhistory

import com.caltano.platform.feature.core.search.DefaultSearchHistoryInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.util.logger
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultSearchHistoryViewModel(
    private val interactor: DefaultSearchHistoryInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<SearchHistoryModelState, SearchHistoryArguments, SearchHistoryIntent, SearchHistoryResultViewState, SearchHistoryExternalEvent>(
        singleThreadDispatcher,
        SearchHistoryModelStateFactory,
        viewModelDependencies,
    ),
    SearchHistoryViewModel {
    override suspend fun handleIntent(
        state: SearchHistoryModelState,
        intent: SearchHistoryIntent,
    ) {
        // Every branch changes state only through updateState and never reads the state argument.
        when (intent) {
            is SearchHistoryIntent.OnShowHistory -> {
                updateState { copy(showHistory = intent.showHistory) }
            }
            is SearchHistoryIntent.OnItemClicked -> {
                // The query is written to history before DidSearch is emitted and the history is
                // hidden.
                handleUpdateHistory(intent.query)
                handleExternalEvent(SearchHistoryExternalEvent.DidSearch(intent.query))
                updateState { copy(showHistory = false) }
            }
            is SearchHistoryIntent.OnAddItem -> {
                // The history is hidden first, so the list is closed while the write and reload
                // run.
                updateState { copy(showHistory = false) }
                handleUpdateHistory(intent.query)
            }
        }
    }

    /**
     * A failed fetch sets dataLoadState to Failed, which makes mapViewState hide the history even
     * if showHistory is true.
     */
    private suspend fun handleLoadHistory() =
        interactor.getSearchHistory()
            .doOnSuccess { history ->
                updateState { copy(history = history) }
            }.doOnError {
                logger.e { "Error getting search history" }
                updateState { copy(commonState = commonState.copy(dataLoadState = LoadState.Failed)) }
            }

    /**
     * Only a successful write triggers a reload. A failed write is only logged and leaves the
     * state unchanged.
     */
    private suspend fun handleUpdateHistory(query: String) =
        interactor.addSearchQueryToHistory(query)
            .doOnSuccess {
                handleLoadHistory()
            }.doOnError {
                logger.e { "Error updating search history" }
            }

    override fun onActive() {
        super.onActive()
        // The history is reloaded on every activation, after the base class has run its own
        // onActive.
        launchActive { handleLoadHistory() }
    }

    override fun mapViewState(currentState: SearchHistoryModelState): SearchHistoryResultViewState {
        // This local commonState is the mapped view state. Inside run, this.commonState still
        // refers to the model's own common state.
        val commonState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        return currentState.run {
            // Example: with showHistory true, a Loaded state and two entries the result is true.
            // An empty history or a Failed load gives false.
            val showClearPreviousSearch = showHistory && this.commonState.dataLoadState == LoadState.Loaded && history.isNotEmpty()

            SearchHistoryResultViewState(
                commonViewState = commonState,
                showHistory = showClearPreviousSearch,
                sectionViewState =
                    SwiftlySectionViewState(
                        headerSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.search_history_header_text)),
                        rows =
                            history.mapIndexed { i, (query, _) ->
                                SwiftlyRowViewState.WithChevron(
                                    labelText = query,
                                    icon = SemanticIcon.History,
                                    id = query,
                                    showDivider = i != history.lastIndex,
                                    tapAction = { onIntent(SearchHistoryIntent.OnItemClicked(it)) },
                                )
                            },
                    ),
            )
        }
    }
}
