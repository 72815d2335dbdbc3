/*
 * Model state for the token override screen: shared CommonState plus the override text, null when
 * none is set or after Clear.
 */
package com.caltano.platform.feature.debugmenu.presentation.tokenoverride

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class TokenOverrideModelState(
    override val commonState: CommonState,
    val accessTokenOverride: String?,
) : StateCommon {
    override fun copyCommon(commonState: CommonState): TokenOverrideModelState = copy(
        commonState = commonState,
    )
}
