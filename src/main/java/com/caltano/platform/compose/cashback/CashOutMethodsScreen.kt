/*
 * Draws the cash-out methods screen from the view model's state. CashOutMethodsScreen collects the
 * state flow and picks one of three private composables by the content state's type: a success
 * view, the input form, or a failure view. Each of these only lays out component-library views
 * from its state. User input goes back to the view model through callbacks held in the state, such
 * as onTextInputChanged. This code holds no state of its own.
 */
package com.caltano.platform.compose.cashback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.container.swiftlysegmentedcontrol.SwiftlySegmentedControl
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsContentState
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsViewModel
import com.caltano.platform.util.testTag.TestTag

@Composable
fun CashOutMethodsScreen(viewModel: CashOutMethodsViewModel) {
    // viewModel.viewState is the initial value, so the first frame has a state before the flow
    // emits; each later emission recomposes the screen.
    val viewState = viewModel.viewStateFlow.collectAsState(viewModel.viewState).value
    Box(modifier = Modifier.fillMaxSize()) {
        // Only one of the three contents is drawn at a time, and the full-size Box gives each of
        // them the whole screen to lay out in.
        when (val contentState = viewState.contentState) {
            is CashOutMethodsContentState.CashOutSuccess -> CashOutSuccessContent(contentState)
            is CashOutMethodsContentState.Content -> Content(contentState)
            is CashOutMethodsContentState.Failed -> ErrorContent(contentState)
        }
    }
}

@Composable
private fun CashOutSuccessContent(
    contentState: CashOutMethodsContentState.CashOutSuccess
) {
    Box(modifier = Modifier.fillMaxSize()) {
        SwiftlyEmptyState(
            state = contentState.emptyStateViewState,
            modifier = Modifier.align(Alignment.Center)
        )
        // Both children share one Box, so the button is pinned to the bottom edge with medium
        // padding while the empty state stays centred above it.
        SwiftlyButton(
            viewState = contentState.findMoreDealsButtonViewState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(SwiftlySpacing.medium),
        )
    }
}

@Composable
private fun Content(contentState: CashOutMethodsContentState.Content) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.medium),
        modifier = Modifier.padding(vertical = SwiftlySpacing.medium)
    ) {
        // When the segmented control state is null, the control is skipped and spacedBy adds no
        // gap for it.
        contentState.paymentMethodControlViewState?.let { segmentedControlViewState ->
            SwiftlySegmentedControl(
                state = segmentedControlViewState,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The field shows what the state holds, and each edit goes through onTextInputChanged, so
        // the typed text appears only once a new state arrives.
        SwiftlyTextInput(
            state = contentState.textInputViewState,
            onValueChanged = contentState.onTextInputChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SwiftlySpacing.medium)
                .testTag(TestTag.SwiftlyTextInputEmail)
        )

        // Unlike the text input, the button has no fillMaxWidth and sizes itself to its content.
        SwiftlyButton(
            viewState = contentState.buttonViewState,
            modifier = Modifier
                .padding(horizontal = SwiftlySpacing.medium)
        )
    }
}

@Composable
private fun ErrorContent(contentState: CashOutMethodsContentState.Failed) {
    // The failure view is aligned to the top of the screen, while the success view centres its
    // empty state.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        SwiftlyEmptyState(state = contentState.emptyStateViewState)
    }
}
