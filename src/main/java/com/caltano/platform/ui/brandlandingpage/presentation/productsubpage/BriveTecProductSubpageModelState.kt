/*
 * Holds the product subpage's model state and builds its blank starting value. The state class
 * keeps the framework's common and child view state alongside the page's own fields: product ids,
 * an optional store id, title, screen attributes and product card view states. The factory
 * supplies the empty state that exists before any of these are filled.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.productsubpage

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

data class BriveTecProductSubpageModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,

    val productIds: List<String>,
    val storeId: String?,
    val title: String,
    val screenAttributes: Map<String, String>,
    val hProductCardViewStates: List<SwiftlyHProductCardViewState>,
) : CompositeStateCommon {

    /**
     * Only the two framework-owned fields are replaced, so an update to common state never resets
     * loaded products, store or title.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): BriveTecProductSubpageModelState {
        return this.copy(
            commonState = common,
            childrenViewState = childrenViewState,
        )
    }
}

/** No products, no store and no title until the arguments and the home store arrive. */
internal class BriveTecProductSubpageModelStateFactory : ModelStateFactory {
    /**
     * Empty lists, map and title are used rather than nulls, so storeId is the only field callers
     * must null-check.
     */
    override fun initialModelState() = BriveTecProductSubpageModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        productIds = emptyList(),
        storeId = null,
        title = "",
        screenAttributes = emptyMap(),
        hProductCardViewStates = emptyList(),
    )
}
