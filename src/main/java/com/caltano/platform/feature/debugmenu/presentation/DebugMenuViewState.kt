/*
 * Holds what the debug menu screen renders: the shared common view state, the shared screen view
 * state, and the view state of the top tab row.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState

data class DebugMenuViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val topTabsViewState: SwiftlyTabsViewState,
) : ScreenViewState<DebugMenuViewState>
