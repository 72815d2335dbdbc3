/*
 * Snapshot the code verification screen renders: the shared common and screen state, the entered
 * code with its continue and verifying flags, two nullable alerts, the input and button view
 * states, and the headline, message and resend texts.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * Because this is a data class, equal snapshots compare equal, and copy can change one field, such
 * as code, while keeping the rest.
 */
data class CodeVerificationViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    // Code Input
    val code: String,
    val canContinue: Boolean,
    val isVerifying: Boolean,
    val showSkipError: InContentAlertViewState?,
    val alertViewState: InContentAlertViewState?,
    val codeInputViewState: SwiftlyTextInputViewState,
    val continueButtonViewState: SwiftlyButtonViewState,
    // Resend Code Info
    val identityCodeVerificationHeadlineText: String,
    val identityCodeVerificationMessageText: String,
    val identityCodeVerificationResendLabelText: String,
    val resendButtonViewState: SwiftlyButtonViewState
): ScreenViewState<CodeVerificationViewState>
