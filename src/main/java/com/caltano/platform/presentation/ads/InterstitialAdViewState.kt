/*
 * Describes what the interstitial ad screen renders: the shared common and screen view states,
 * plus an optional logo and an optional text view state for the environment, either of which may
 * be null.
 */
package com.caltano.platform.presentation.ads

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

public data class InterstitialAdViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val logoViewState: SwiftlyLogoViewState?,
    val environment: SwiftlyTextViewState?,
) : ScreenViewState<InterstitialAdViewState>
