package com.caltano.platform.feature.products.presentation.search

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyRefineDrawerViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * Product (and coupon) search results under the search bar, with the refine sheet's filters.
 */
interface SearchViewModel : MviViewModel<SearchArguments, SearchIntent, SearchResultViewState, SearchExternalEvents>

/**
 * The search takes no arguments: each query arrives as [SearchIntent.OnSearch].
 */
data object SearchArguments : Arguments

data class SearchResultViewState(
    override val commonViewState: CommonViewState,
    val resultNotFound: Boolean,
    val showResults: Boolean,
    val productsViewState: SwiftlyVerticalListViewState,
    val hasCouponResults: Boolean,
    val hasProductResults: Boolean,
    val noResultsViewState: SwiftlyEmptyStateViewState,
    val refineBottomSheetState: SwiftlyRefineDrawerViewState,
    val dividerViewState: SwiftlyDividerViewState,
) : ViewStateCommon<SearchResultViewState>

/**
 * What a tapped search result is, for the tap's telemetry.
 */
enum class SearchItemType { Product, Coupon }
