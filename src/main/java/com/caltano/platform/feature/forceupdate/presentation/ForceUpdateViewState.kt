package com.caltano.platform.feature.forceupdate.presentation

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState

/**
 * What the force update screen shows: the brand logo, a title and text, the update button and, for a
 * soft update only, the button that skips it.
 */
data class ForceUpdateViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val logo: SwiftlyLogoViewState,
    val title: String,
    val description: String,
    val confirmationButton: SwiftlyButtonViewState,
    val cancelButton: SwiftlyButtonViewState?,
) : ScreenViewState<ForceUpdateViewState>
