package com.caltano.platform.feature.identity.compose.codeverification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.caltano.platform.feature.identity.presentation.codeverification.AndroidCodeVerificationViewModel
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationViewState
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * The placeholder uses positional arguments, so their order must match the
 * CodeVerificationViewState constructor. Reordering its fields can compile yet fill the wrong
 * slots. Every callback is forwarded unchanged to the view model.
 */
@Composable
fun CodeVerificationScreenAndroid(viewModel: AndroidCodeVerificationViewModel) {
    // Empty placeholder state shown until the view model emits its first state.
    val viewState by viewModel.viewState.collectAsState(
        CodeVerificationViewState(
            CommonViewState(),
            CommonScreenViewState(),
            "",
            false,
            false,
            null,
            null,
            SwiftlyTextInputViewState.Default(text = "", label = ""),
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(""),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
            ),
            "",
            "",
            "",
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(""),
                style = SwiftlyButtonStyle.Tertiary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
            ),
        ),
    )
    // All user actions go back to the view model. The content composable gets only the collected
    // state and lambdas.
    CodeVerificationScreenContent(
        viewState = viewState,
        onRetryPressed = { viewModel.onRetryPressed() },
        onCodeChanged = { viewModel.onCodeChanged(it) },
        onCodeVerificationPressed = { viewModel.onCodeVerificationPressed() },
        onCodeResendPressed = { viewModel.onCodeResendPressed() },
    )
}
