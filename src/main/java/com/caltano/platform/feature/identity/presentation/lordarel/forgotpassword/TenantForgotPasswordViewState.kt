/*
 * Holds the immutable state drawn by the forgot-password screen: the common and screen-level state
 * that ScreenViewState requires, two text lines, the states of the resend-email and sign-in
 * buttons, and an alert slot that takes only InContentAlertViewState.Error or null.
 */
package com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState

data class TenantForgotPasswordViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val headerText: String,
    val subHeaderText: String,
    val resendEmailButtonViewState: SwiftlyButtonViewState,
    val signInButtonViewState: SwiftlyButtonViewState,
    val inContentAlertViewState: InContentAlertViewState.Error?,
) : ScreenViewState<TenantForgotPasswordViewState>
