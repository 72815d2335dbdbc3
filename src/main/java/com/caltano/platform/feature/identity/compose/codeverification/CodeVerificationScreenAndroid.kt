/*
 * Serves as the Android entry point for code verification. It observes the view model's state and
 * passes that state, together with callbacks that send intents, to the stateless
 * CodeVerificationScreenContent, so all screen logic runs through onIntent.
 */
package com.caltano.platform.feature.identity.compose.codeverification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.caltano.platform.feature.identity.presentation.codeverification.AndroidCodeVerificationViewModel
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationIntent

/**
 * Every callback is forwarded unchanged to the view model as its intent.
 */
@Composable
fun CodeVerificationScreenAndroid(viewModel: AndroidCodeVerificationViewModel) {
    // The no-argument collectAsState needs a StateFlow, so the flow's current value is rendered
    // first. Each later emission recomposes the content.
    val viewState by viewModel.viewStateFlow.collectAsState()
    // Only OnCodeChanged carries a payload, the typed code string. The other three intents are
    // sent without data.
    CodeVerificationScreenContent(
        viewState = viewState,
        onRetryPressed = { viewModel.onIntent(CodeVerificationIntent.OnRetryPressed) },
        onCodeChanged = { viewModel.onIntent(CodeVerificationIntent.OnCodeChanged(it)) },
        onCodeVerificationPressed = { viewModel.onIntent(CodeVerificationIntent.OnVerifyPressed) },
        onCodeResendPressed = { viewModel.onIntent(CodeVerificationIntent.OnResendCodePressed) },
    )
}
