/*
 * Renders the cashback email screen from a view model's state, showing either a full-screen error
 * or an email entry form. CashbackEmailScreen collects the view state and picks ErrorContent when
 * fullScreenErrorViewState is non-null, otherwise EmailContent. The form's text input and save
 * button call lambdas carried in the view state, so user actions reach the view model through
 * those callbacks.
 */
package com.caltano.platform.compose.cashback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.cashback.account.email.CashbackEmailViewModel
import com.caltano.platform.ui.cashback.account.email.CashbackEmailViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun CashbackEmailScreen(viewModel: CashbackEmailViewModel) {
    // viewModel.viewState is the initial value, so the first composition has data before
    // viewStateFlow emits; each later emission recomposes the screen.
    val viewState = viewModel.viewStateFlow.collectAsState(viewModel.viewState)

    val errorState = viewState.value.fullScreenErrorViewState

    Box(modifier = Modifier.fillMaxSize()) {
        // A non-null error state wins, and the form is not composed at all; the elvis branch runs
        // only when errorState is null, because let returns Unit here.
        errorState?.let {
            ErrorContent(viewState = it)
        } ?: EmailContent(viewState = viewState.value)
    }
}

@Composable
private fun EmailContent(
    viewState: CashbackEmailViewState
) {
    // The content sits inside the shared screen padding; the title, input and button stack top to
    // bottom in this order.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = SwiftlySpacing.contentPadding, vertical = SwiftlySpacing.screenVerticalPadding)
    ) {
        SwiftlyText(
            text = viewState.contentTitle,
            modifier = Modifier.fillMaxWidth(),
            style = SwiftlyTextStyle(
                typography = SwiftlyTypography.BodyRegular,
                color = LocalComposeSwiftlyColor.current.layoutOnSurface
            )
        )
        // Each edit goes to onEmailInputChanged; the email keyboard type and the test tag let UI
        // tests find and type into this field.
        SwiftlyTextInput(
            modifier = Modifier.fillMaxWidth().padding(top = SwiftlySpacing.inputTopPadding).testTag(TestTag.SwiftlyTextInputEmail),
            state = viewState.textInputViewState,
            onValueChanged = viewState.onEmailInputChanged,
            options = KeyboardOptions(keyboardType = KeyboardType.Email)
        )
        // The button's look comes from saveButtonViewState; a click calls onSaveButtonClicked from
        // the same state.
        SwiftlyButton(
            viewState = viewState.saveButtonViewState,
            modifier = Modifier.padding(top = SwiftlySpacing.contentPadding).testTag(TestTag.SwiftlyButtonSave),
            onClick = viewState.onSaveButtonClicked
        )
    }
}

@Composable
private fun ErrorContent(viewState: SwiftlyEmptyStateViewState) {
    // Vertical scrolling keeps a tall empty state reachable on short screens.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        SwiftlyEmptyState(state = viewState)
    }
}
