/*
 * Describes what the view draws for linking a loyalty id as ready-made component states, together
 * with shared common and screen state, and carries the callback that sends typed text back.
 */
package com.caltano.platform.feature.identity.presentation.linkloyaltyid

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/**
 * When pendingInputFocus is true, the view moves focus to the input and answers with
 * LinkLoyaltyIdIntent.OnPendingInputFocusExecuted, and each edit of the id goes out through
 * onLoyaltyIdInputChanged.
 */
internal data class LinkLoyaltyIdViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val titleText: SwiftlyTextViewState,
    val image: SwiftlyFullWidthImageViewState,
    val subtitleText: SwiftlyTextViewState,
    val scanLoyaltyCardButton: SwiftlyButtonViewState,
    val separatorText: SwiftlyTextViewState,
    val loyaltyIdInput: SwiftlyTextInputViewState,
    val onLoyaltyIdInputChanged: (String) -> Unit,
    val pendingInputFocus: Boolean,
    val continueButton: SwiftlyButtonViewState,
    val noLoyaltyIdText: SwiftlyTextViewState,
    val noLoyaltyIdButton: SwiftlyButtonViewState,
) : ScreenViewState<LinkLoyaltyIdViewState>
