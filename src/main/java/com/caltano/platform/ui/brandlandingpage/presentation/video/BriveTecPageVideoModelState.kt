/*
 * Holds the video page's model state: the common and children states that the composite framework
 * requires, plus the aspect ratio, an error flag and a visibility percentage.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.video

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

internal data class BriveTecPageVideoModelState(
    override val commonState: CommonState = CommonState(),
    override val childrenViewState: CommonViewState = CommonViewState(),
    val aspectRatio: Float,
    val hasErrored: Boolean,
    val visibilityPercentage: Float,
) : CompositeStateCommon {

    /**
     * Returns a copy in which only the framework-owned parts are replaced.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): BriveTecPageVideoModelState = copy(commonState = common, childrenViewState = childrenViewState)
}
