package com.caltano.platform.feature.identity.presentation.oidclogin

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState

/**
 * Represents the view-state of the OIDC Login Screen.
 */
internal data class OIDCLoginViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val oidcViewState: SwiftlyWebViewComponentViewState?,
) : ScreenViewState<OIDCLoginViewState>
