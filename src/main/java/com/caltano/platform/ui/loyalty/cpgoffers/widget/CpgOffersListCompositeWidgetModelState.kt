/*
 * Holds the widget's state: the shared common and child view state, plus its own points balance
 * and help-sheet flag.
 */
package com.caltano.platform.ui.loyalty.cpgoffers.widget

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

internal data class CpgOffersListCompositeWidgetModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val pointsBalance: Int?,
    val shouldShowHelpSheet: Boolean
) : CompositeStateCommon {
    /**
     * Replaces only the two shared parts through the data-class copy, so pointsBalance and
     * shouldShowHelpSheet carry over unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState) = copy(
        commonState = common,
        childrenViewState = childrenViewState
    )
}
