/*
 * Serializable render state for the email screen: a title, a text input, a save button, an
 * optional full-screen error, and two callbacks that take save taps and typed text back out.
 */
package com.caltano.platform.ui.cashback.account.email

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import kotlinx.serialization.Serializable

/**
 * commonScreenViewState defaults to a new CommonScreenViewState, so callers may leave it out.
 */
@Serializable
public class CashbackEmailViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    public val contentTitle: String,
    public val textInputViewState: SwiftlyTextInputViewState,
    public val saveButtonViewState: SwiftlyButtonViewState,
    public val fullScreenErrorViewState: SwiftlyEmptyStateViewState?,
    public val onSaveButtonClicked: () -> Unit,
    public val onEmailInputChanged: (String) -> Unit,
): ScreenViewState<CashbackEmailViewState>
