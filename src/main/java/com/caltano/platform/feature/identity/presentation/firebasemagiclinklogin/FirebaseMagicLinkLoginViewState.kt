/*
 * Immutable snapshot of the magic-link login screen: a greeting and an informative label, an
 * optional email input, a submit button and an optional skip error alert, plus the common and
 * screen states that ScreenViewState requires.
 */
package com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * A null showSkipError or emailInputViewState means that part is absent, and copy() builds a new
 * state with only the changed fields.
 */
data class FirebaseMagicLinkLoginViewState(
    val showSkipError: InContentAlertViewState.Error?,
    val emailSignInGreeting: String,
    val emailSignInInformativeLabel: String,
    val emailInputViewState: SwiftlyTextInputViewState?,
    val submitButtonViewState: SwiftlyButtonViewState,
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
) : ScreenViewState<FirebaseMagicLinkLoginViewState>
