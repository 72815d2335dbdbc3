package com.caltano.platform.feature.componentlibrary.presentation.lanrario

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState

/** The refine menu demo: a sample menu that opens, closes and keeps its choices. */
interface LanraRioDemoViewModel : ScreenViewModel<Any, LanraRioDemoIntent, LanraRioDemoViewState, Any>

/** What the demo screen draws: whether the menu is open, and its content. */
data class LanraRioDemoViewState(
    val showLanraRio: Boolean = false,
    val lanraRioState: SwiftlyLanraRioViewState? = null,
)

/** The demo starts with the menu closed and empty. */
internal object LanraRioDemoModelStateFactory : ModelStateFactory {
    override fun initialModelState() =
        LanraRioDemoModelState(CommonState(), lanraRioViewState = SwiftlyLanraRioViewState(), showLanraRio = false)
}
