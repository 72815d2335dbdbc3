/*
 * Holds the page's model state: the shared common and child view state, the loaded page details,
 * the page's internal name and a content count. The details are nullable, so readers must handle
 * the case where there are none.
 */
package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.feature.core.brandlandingpage.model.BriveTecPageDetails
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class BriveTecPageModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val briveTecPageDetails: BriveTecPageDetails?,
    val briveTecPageInternalName: String,
    val contentCount: Int,
) : CompositeStateCommon {
    /**
     * Lets the framework replace the common and child view state while keeping the details, name
     * and count unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): BriveTecPageModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}
