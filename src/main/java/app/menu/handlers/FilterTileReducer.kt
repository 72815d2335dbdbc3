/*
 * A single function object does three jobs picked by kind, and target must hold the matching
 * captured input: a toggle tile intent for 0, an Error for 1, a DefaultWalletViewModel otherwise.
 * Kinds 0 and 1 cast value to the state they reduce and return a new copy, while other kinds
 * ignore value and return Unit.
 */
package app.menu.handlers

import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoModelState
import com.caltano.platform.feature.products.presentation.search.SearchModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.wallet.DefaultWalletViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletIntent

/**
 * kind 0: toggles the filter tile named by the captured intent.
 * kind 1: puts the search state into the failed state with the captured error.
 * Any other kind: sends [WalletIntent.OnPointsHistoryClicked] to the captured wallet view model.
 */
class FilterTileReducer(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as LanraRioDemoModelState
                val lanraRioViewState = state.lanraRioViewState
                val filterOptionsViewState = lanraRioViewState.filterOptionsViewState
                val updatedFilterOptions = if (filterOptionsViewState != null) {
                    // Only tiles whose id equals the intent id flip. For example, tiles a checked
                    // and b unchecked with id b end with both checked. Duplicate ids all flip, and
                    // no match leaves every tile unchanged. The cast sits inside the lambda, so a
                    // wrong target type throws only when at least one tile exists.
                    val toggleTiles = filterOptionsViewState.toggleTiles.map { tile ->
                        tile.copy(
                            isChecked = if (tile.id == (target as LanraRioDemoIntent.OnToggleTileClicked).id) {
                                !tile.isChecked
                            } else {
                                tile.isChecked
                            }
                        )
                    }
                    filterOptionsViewState.copy(toggleTiles = toggleTiles)
                } else {
                    // With no filter options the state keeps null and the intent is never cast.
                    null
                }
                return state.copy(
                    lanraRioViewState = lanraRioViewState.copy(filterOptionsViewState = updatedFilterOptions)
                )
            }
            1 -> {
                val state = value as SearchModelState
                // emptyList<Nothing>() is a subtype of every List, so one value clears both
                // products and filters.
                val empty = emptyList<Nothing>()
                // LoadState.Failed and the error are passed by position to commonState.copy, so
                // their meaning depends on that copy's parameter order.
                return state.copy(
                    commonState = state.commonState.copy(LoadState.Failed, target as Error),
                    isRefreshing = false,
                    isLoadingMore = false,
                    showEmptyState = true,
                    products = empty,
                    filters = empty
                )
            }
            else -> {
                (target as DefaultWalletViewModel).onIntent(WalletIntent.OnPointsHistoryClicked)
                // Unit is returned so the caller still gets a non-null result from this (Any?) ->
                // Any? function.
                return Unit
            }
        }
    }
}
