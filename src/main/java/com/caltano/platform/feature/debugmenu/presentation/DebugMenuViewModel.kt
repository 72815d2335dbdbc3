package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ScreenViewModel

/** The debug menu: top tabs over the configuration editors and the tools. */
interface DebugMenuViewModel :
    ScreenViewModel<DebugMenuArguments, DebugMenuIntent, DebugMenuViewState, DebugMenuExternalEvent>

/** The debug menu needs nothing to start. */
class DebugMenuArguments : Arguments

sealed class DebugMenuIntent : Intent {
    /** [index] is the tab's position in the available top tabs. */
    data class OnTopTabSelected(val index: Int) : DebugMenuIntent()
}
