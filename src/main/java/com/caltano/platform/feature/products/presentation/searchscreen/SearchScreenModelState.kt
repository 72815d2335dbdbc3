/*
 * Holds the search screen's model state: the framework's common state, the children's view state
 * and the current query string.
 */
package com.caltano.platform.feature.products.presentation.searchscreen

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

internal data class SearchScreenModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val searchQuery: String,
) : CompositeStateCommon {
    /**
     * Replaces only the two common parts and keeps searchQuery unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): SearchScreenModelState {
        return copy(commonState = common, childrenViewState = childrenViewState)
    }
}
