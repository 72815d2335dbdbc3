/*
 * Moves search state to Loaded and stores the fetched results, sort options and both maps in their
 * state fields, keeping every field not named here.
 */
package app.products.actions2

import com.caltano.platform.feature.products.presentation.search.SearchModelState
import com.caltano.platform.framework.mvi.LoadState

internal class LoadedStateReducer(
    private val items: List<Any?>,
    private val isRefreshing: Boolean,
    private val isLoadingMore: Boolean,
    private val results: List<Any?>,
    private val sortOptions: List<Any?>,
    private val counts: Map<Any?, Any?>,
    private val extras: Map<Any?, Any?>
) : (SearchModelState) -> SearchModelState {

    override fun invoke(state: SearchModelState) = state.copy(
        commonState = state.commonState.copy(dataLoadState = LoadState.Loaded),
        allowLoadMore = !isRefreshing && !isLoadingMore,
        isLoadingMore = isLoadingMore,
        isRefreshing = isRefreshing,
        totalItems = items.count(),
        searchComplete = true,
        bffWrapper = results,
        sortOptions = sortOptions,
        popularSearch = counts,
        productPartnerTile = extras
    )
}
