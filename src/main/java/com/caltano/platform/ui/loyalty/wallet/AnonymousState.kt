/*
 * Models the anonymous-user content on the wallet screen: either nothing, or a banner, a narrative
 * list and optional sign-up and sign-in buttons.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeListViewState

sealed class AnonymousState {

    data object Hidden : AnonymousState()

    /**
     * Either button may be null, so each can be shown or left out on its own.
     */
    data class Showing(
        val bannerViewState: SwiftlyFullWidthImageViewState,
        val narrativeListViewState: SwiftlyNarrativeListViewState,
        val signUpButton: SwiftlyButtonViewState?,
        val signInButton: SwiftlyButtonViewState?,
    ) : AnonymousState()
}
