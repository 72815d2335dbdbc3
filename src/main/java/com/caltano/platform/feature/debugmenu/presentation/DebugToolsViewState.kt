/*
 * Holds the immutable state the debug tools screen is drawn from: optional button, text and tab
 * view states, plus raw text values for the access token, the airship id and the app configuration
 * JSON. Every part except the common state and the copy label is nullable, so a state can exist
 * before any of its data is known. `empty` gives that starting value, and later states can be
 * derived from it with the data class `copy`.
 */
package com.caltano.platform.feature.debugmenu.presentation

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/**
 * `copyAccessTokenLabel` is the only non-nullable String field, so every instance, including
 * `empty`, has to supply a label.
 */
data class DebugToolsViewState(
    override val commonViewState: CommonViewState,
    val crashAppButtonViewState: SwiftlyButtonViewState?,
    val valtaRiaButtonViewState: SwiftlyButtonViewState?,
    val tokenOverrideButtonViewState: SwiftlyButtonViewState?,
    val accessToken: String?,
    val copyAccessTokenLabel: String,
    val airshipId: String?,
    val copyAirshipIdTextViewState: SwiftlyTextViewState?,
    val copyAppConfigurationTextViewState: SwiftlyTextViewState?,
    val appConfigurationJson: String?,
    val environmentSwitcher: SwiftlyTabsViewState?,
    val componentLibSamplesButtonViewState: SwiftlyButtonViewState?,
    val clearKeyChainTextViewState: SwiftlyTextViewState?,
) : ViewStateCommon<DebugToolsViewState> {
    companion object {
        /**
         * Shared starting value: a fresh CommonViewState, every nullable field set to null and an
         * empty label.
         */
        val empty = DebugToolsViewState(
            commonViewState = CommonViewState(),
            crashAppButtonViewState = null,
            valtaRiaButtonViewState = null,
            tokenOverrideButtonViewState = null,
            accessToken = null,
            copyAccessTokenLabel = "",
            airshipId = null,
            copyAirshipIdTextViewState = null,
            copyAppConfigurationTextViewState = null,
            appConfigurationJson = null,
            environmentSwitcher = null,
            componentLibSamplesButtonViewState = null,
            clearKeyChainTextViewState = null,
        )
    }
}
