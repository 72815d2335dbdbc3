/*
 * Holds the search screen's state: the last query, product card results, flags for coupon and
 * product results, the coupon count, store info, refine sheet visibility, flags, value filters and
 * search scores by id for products and coupons.
 */
package com.caltano.platform.feature.products.presentation.search

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

public data class SearchModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    /**
     * Last performed search query
     */
    val searchQuery: String,
    /**
     * Whether the search returned no results
     */
    val resultNotFound: Boolean,
    /**
     * Search result list to show for product search
     */
    val hProductCardViewStates: List<SwiftlyHProductCardViewState>,
    /**
     * Whether the coupon search has results
     */
    val hasCouponResults: Boolean,
    val hasProductResults: Boolean,
    val couponResultQuantity: Int,
    val showResults: Boolean,
    val storeId: String?,
    val isStoreEcommEnabled: Boolean,
    val showRefineSheet: Boolean,
    val flags: List<Flag>,
    val valueFilters: List<ValueFilter>,
    val productSearchScoreById: Map<String, String>,
    val couponSearchScoreById: Map<String, String>,
) : CompositeStateCommon {
    /**
     * Only the common and child view state are replaced; query, results, filters and scores carry
     * over through the data-class copy.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): SearchModelState = copy(commonState = common, childrenViewState = childrenViewState)
}
