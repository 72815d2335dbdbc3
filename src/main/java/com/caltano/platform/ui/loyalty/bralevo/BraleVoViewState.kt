/*
 * Holds the serializable screen state: shared common and screen-level state plus an optional
 * button, with every property defaulted.
 */
package com.caltano.platform.ui.loyalty.bralevo

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState

import kotlinx.serialization.Serializable

/**
 * Implements ScreenViewState with itself as the type argument; a null button means no caller
 * supplied one.
 */
@Serializable
class BraleVoViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val button: SwiftlyButtonViewState? = null,
) : ScreenViewState<BraleVoViewState>
