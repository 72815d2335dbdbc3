/*
 * Builds the link-loyalty-id screen as LazyColumn items from LinkLoyaltyIdViewState, with a local
 * Button helper that wires each button to its view state's own onClick. Button clicks and text
 * changes go through callbacks carried in the view state. onIntent is used only to report that a
 * requested input focus was carried out. The focus request is a one-shot handshake: the state sets
 * pendingInputFocus, the input item requests focus and then sends OnPendingInputFocusExecuted
 * back.
 */
package com.caltano.platform.feature.identity.compose.linkloyaltyid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage.SwiftlyFullWidthImage
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdIntent
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * The link-loyalty-id screen as list items: the card image and texts, the scan button, the typed
 * loyalty id with its continue button, and the way out for shoppers without a card.
 */
internal fun LazyListScope.linkLoyaltyIdScreen(state: LinkLoyaltyIdViewState, onIntent: (LinkLoyaltyIdIntent) -> Unit) {
    // Shared modifier for every row except the image: full width with start, top and end spacing
    // but no bottom, so only the last button adds bottom padding.
    val padded = Modifier.fillMaxWidth().padding(start = SwiftlySpacing.e, top = SwiftlySpacing.e, end = SwiftlySpacing.e)
    item { SwiftlyFullWidthImage(modifier = Modifier.fillMaxWidth().testTag(TestTag.LinkLoyaltyIdImage), state = state.image) }
    item { SwiftlyText(state = state.titleText, modifier = padded) }
    item { SwiftlyText(state = state.subtitleText, modifier = padded) }
    item { Button(state.scanLoyaltyCardButton, padded) }
    item { SwiftlyText(state = state.separatorText, modifier = padded) }
    item {
        // remember keeps one FocusRequester across recompositions of this item, so the requester
        // attached to the input is the same one asked for focus.
        val focusRequester = remember { FocusRequester() }
        // The view model asks for the focus once (after a failed scan, for typing the id instead).
        LaunchedEffect(state.pendingInputFocus) {
            if (state.pendingInputFocus) {
                focusRequester.requestFocus()
                onIntent(LinkLoyaltyIdIntent.OnPendingInputFocusExecuted)
            }
        }
        // Text changes go to the state's own onLoyaltyIdInputChanged callback, not through
        // onIntent.
        SwiftlyTextInput(state = state.loyaltyIdInput, modifier = padded.focusRequester(focusRequester), onValueChanged = state.onLoyaltyIdInputChanged)
    }
    item { Button(state.continueButton, padded) }
    item { SwiftlyText(state = state.noLoyaltyIdText, modifier = padded) }
    item { Button(state.noLoyaltyIdButton, padded.padding(bottom = SwiftlySpacing.e)) }
}

/**
 * Named Button only within this file; it passes viewState.onClick as the click handler, so the
 * screen needs no per-button lambdas.
 */
@androidx.compose.runtime.Composable
private fun Button(viewState: SwiftlyButtonViewState, modifier: Modifier) =
    SwiftlyButton(viewState = viewState, modifier = modifier, onClick = viewState.onClick)
