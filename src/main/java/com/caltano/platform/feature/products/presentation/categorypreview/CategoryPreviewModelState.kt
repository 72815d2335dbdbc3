/*
 * Holds the category preview's model state: its category, ad placement, product cards and total
 * count, plus the common and child view state the MVI framework tracks. The state is an immutable
 * data class that changes only by copies. The factory supplies the empty starting value.
 */
package com.caltano.platform.feature.products.presentation.categorypreview

import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState

/**
 * adCategoryId, storeId, adPlacementViewState and productShareStrategy may be null. placementId is
 * kept as a plain String rather than an AdPlacement.
 */
data class CategoryPreviewModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val categoryId: String,
    val categoryName: String,
    val adCategoryId: String?,
    val placementId: String,
    val showProductsCount: Boolean,
    val productsTotalCount: Int,
    val adPlacementViewState: SwiftlyAdPlacementViewState?,
    val vProductCardViewStates: List<SwiftlyVProductCardViewState>,
    val storeId: String?,
    val productShareStrategy: ShareStrategy?,
) : CompositeStateCommon {

    /**
     * Replaces only the two framework-owned fields and keeps every feature field, so a framework
     * update to common or child state leaves loaded cards and the ad in place.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): CategoryPreviewModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}

/** A preview starts with no category, no products and no ad; its category comes with the arguments. */
class CategoryPreviewModelStateFactory : ModelStateFactory {
    /**
     * Every field starts unset: blank strings, a zero count, no ad, no cards, no store and no
     * share strategy.
     */
    override fun initialModelState(): CategoryPreviewModelState = CategoryPreviewModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        categoryId = "",
        categoryName = "",
        adCategoryId = null,
        placementId = "",
        showProductsCount = false,
        productsTotalCount = 0,
        adPlacementViewState = null,
        vProductCardViewStates = emptyList(),
        storeId = null,
        productShareStrategy = null,
    )
}
