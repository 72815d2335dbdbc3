/*
 * Holds the refine menu demo's model state: the shared common state, the menu's view state and the
 * flag that says whether the menu is shown.
 */
package com.caltano.platform.feature.componentlibrary.presentation.lanrario

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState

data class LanraRioDemoModelState(
    override val commonState: CommonState,
    val lanraRioViewState: SwiftlyLanraRioViewState,
    val showLanraRio: Boolean
): StateCommon {
    /**
     * Replaces only commonState; the menu view state and the shown flag carry over unchanged.
     */
    override fun copyCommon(commonState: CommonState): LanraRioDemoModelState {
        return copy(commonState = commonState)
    }
}
