/*
 * Holds the search history view model's state: the history entries, whether the list is shown, and
 * the shared common state.
 */
package com.caltano.platform.feature.products.presentation.searchhistory

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

internal data class SearchHistoryModelState(
    override val commonState: CommonState,
    val history: List<Pair<String, Int>>,
    val showHistory: Boolean,
) : StateCommon {

    /**
     * Replaces only the common part and keeps history and visibility unchanged.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}
