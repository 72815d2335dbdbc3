/*
 * Render-ready output of mapViewState for the token override screen: the shared screen chrome, the
 * text field and the two buttons.
 */
package com.caltano.platform.feature.debugmenu.presentation.tokenoverride

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

data class TokenOverrideViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState,
    val tokenOverrideInput: SwiftlyTextInputViewState.Default,
    val saveButtonViewState: SwiftlyButtonViewState,
    val clearButtonViewState: SwiftlyButtonViewState,
) : ScreenViewState<TokenOverrideViewState>
