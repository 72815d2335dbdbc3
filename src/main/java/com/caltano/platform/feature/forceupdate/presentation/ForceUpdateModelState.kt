package com.caltano.platform.feature.forceupdate.presentation

import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

/**
 * The model state of the force update screen; [updateDetails] is null until the screen is attached.
 */
data class ForceUpdateModelState(
    override val commonState: CommonState,
    val updateDetails: ForceUpdate?,
) : StateCommon {
    override fun copyCommon(commonState: CommonState): Any = this.copy(commonState = commonState)
}
