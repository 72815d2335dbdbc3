/*
 * Defines the model state, the initial-state factory and the view state for a product grid
 * section. The model state keeps the ids to show, a position per id, an optional store id, screen
 * attributes and the built card view states. The view state exposes the cards as a nullable
 * product list.
 */
package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

/**
 * productsOrderingPositions is a map keyed by product id, held apart from the productIds list.
 * storeId is nullable.
 */
data class BriveTecPageProductGridModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val productIds: List<String>,
    val productsOrderingPositions: Map<String, Int>,
    val storeId: String?,
    val screenAttributes: Map<String, String>,
    val hProductCardViewStates: List<SwiftlyHProductCardViewState>,
) : CompositeStateCommon {
    /**
     * Replaces only the common and child view state. Ids, positions, store, attributes and cards
     * carry over unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): BriveTecPageProductGridModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}

/** The grid starts empty, with no store, until its arguments and the home store arrive. */
internal object BriveTecPageProductGridModelStateFactory : ModelStateFactory {
    /**
     * Every list and map starts empty, so a fresh grid has no cards to build a product list from.
     */
    override fun initialModelState() = BriveTecPageProductGridModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        productIds = emptyList(),
        productsOrderingPositions = emptyMap(),
        storeId = null,
        screenAttributes = emptyMap(),
        hProductCardViewStates = emptyList(),
    )
}

/** A product grid section: its common state and, once there are cards, the list with its count headline. */
data class BriveTecPageProductGridViewState(
    override val commonViewState: CommonViewState,
    val productsList: SwiftlyVerticalListViewState.Products?,
) : ViewStateCommon<BriveTecPageProductGridViewState>
