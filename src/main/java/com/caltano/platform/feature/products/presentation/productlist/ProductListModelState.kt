/*
 * Holds the product list screen's state and builds its starting value. ProductListModelState keeps
 * the product cards, category, store, filters, count and screen attributes next to the shared
 * common and child view state, and copyCommon swaps only the shared parts. The factory reads one
 * flag from SearchConfiguration on each initialModelState call. It fills every other field with
 * empty values, an empty category id, a null store and a zero count.
 */
package com.caltano.platform.feature.products.presentation.productlist

import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.feature.products.presentation.search.ValueFilter
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.config.SearchConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

public data class ProductListModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val hProductCardViewStates: List<SwiftlyHProductCardViewState>,
    val categoryId: String,
    val storeId: String?,
    val availableAtYourStoreFilterIsEnabled: Boolean,
    val flags: List<Flag>,
    val valueFilters: List<ValueFilter>,
    val productsCount: Int,
    val screenAttributes: Map<String, String>,
) : CompositeStateCommon {
    /**
     * Only the two shared fields change here; cards, filters, count and attributes carry over
     * unchanged through the data-class copy.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): ProductListModelState = copy(commonState = common, childrenViewState = childrenViewState)
}

/** A list starts empty, for no category yet; the store filter comes from the search configuration. */
class ProductListModelStateFactory(private val searchConfiguration: SearchConfiguration) : ModelStateFactory {
    override fun initialModelState(): ProductListModelState = ProductListModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        hProductCardViewStates = emptyList(),
        categoryId = "",
        storeId = null,
        availableAtYourStoreFilterIsEnabled = searchConfiguration.availableAtYourStoreFilterIsEnabled,
        flags = emptyList(),
        valueFilters = emptyList(),
        productsCount = 0,
        screenAttributes = emptyMap(),
    )
}
