/*
 * View state for the scanner screen, pairing the shared common view state with the state of its
 * close button.
 */
package com.caltano.platform.feature.scan.presentation.screen

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyCloseButtonViewState

/**
 * commonScreenViewState defaults to a new instance, so mapViewState only has to supply the common
 * view state and the close button.
 */
data class ScannerScreenViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val swiftlyCloseButtonViewState: SwiftlyCloseButtonViewState
) : ScreenViewState<ScannerScreenViewState>
