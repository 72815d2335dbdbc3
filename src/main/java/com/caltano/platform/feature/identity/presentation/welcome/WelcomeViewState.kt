/*
 * Render-ready state of the welcome screen: title text, an image carousel, a list of buttons, a
 * logo and the common view parts required by ScreenViewState. All fields are read-only vals, so
 * any change needs a new instance.
 */
package com.caltano.platform.feature.identity.presentation.welcome

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyFixedSizeImageCarouselViewState
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

data class WelcomeViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val titleText: SwiftlyTextViewState,
    val carouselState: SwiftlyFixedSizeImageCarouselViewState,
    val buttons: List<SwiftlyButtonViewState>,
    val alert: InContentAlertViewState.Error?,
    val logo: SwiftlyLogoViewState,
) : ScreenViewState<WelcomeViewState>
