/*
 * Shows a demo screen where typed text goes to the view model as intents and a button sends that
 * text to be shared. The screen collects state from viewStateFlow, and the input is driven by
 * inputState from that state. Each edit is dispatched as OnTextChanged, and a click dispatches
 * OnShareClicked with the current text.
 */
package com.caltano.platform.compose.componentlib.sharesheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoIntent
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoViewModel
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.ShareSheetDemoViewState

@Composable
fun ShareSheetDemoScreen(viewModel: ShareSheetDemoViewModel) {
    // Until the flow emits, a default ShareSheetDemoViewState is shown; reading .value makes each
    // new emission recompose the screen.
    val viewState = viewModel.viewStateFlow.collectAsState(initial = ShareSheetDemoViewState()).value

    Column(Modifier.padding(SwiftlySpacing.e).fillMaxHeight()) {
        Spacer(Modifier.height(SwiftlySpacing.h))

        // Edits are not kept here; each change is forwarded as an intent, and the field's content
        // comes from inputState.
        SwiftlyTextInput(
            state = viewState.inputState,
            modifier = Modifier.fillMaxWidth(),
            onValueChanged = { viewModel.onIntent(ShareSheetDemoIntent.OnTextChanged(it)) },
        )

        // The click sends inputState.text from the state captured at the last recomposition, so it
        // shares what the view model last published, not a separate local copy.
        SwiftlyButton(
            viewState = viewState.buttonState,
            modifier = Modifier.fillMaxWidth(),
            onClick = { viewModel.onIntent(ShareSheetDemoIntent.OnShareClicked(viewState.inputState.text)) },
        )
    }
}
