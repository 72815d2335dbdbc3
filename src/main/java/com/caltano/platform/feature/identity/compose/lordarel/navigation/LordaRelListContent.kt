/*
 * Turns a login view state into a single lazy-list item. LordaRelListContent receives the list
 * scope and the current state and adds one item. That item composes LordaRelStateItem, which
 * passes the state's texts, sub-states and callbacks straight to LordaRelScreen. Because the
 * callbacks come from the state, user actions go wherever the view state sends them, and no view
 * model is held here.
 */
package com.caltano.platform.feature.identity.compose.lordarel.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.caltano.platform.feature.identity.compose.lordarel.LordaRelScreen
import com.caltano.platform.feature.identity.presentation.lordarel.LordaRelViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

/**
 * Implementing Function2 lets an instance stand in for a (LazyListScope, LordaRelViewState) ->
 * Unit lambda, such as the content that SwiftlyListScreen takes. It keeps no fields, so one
 * remembered instance can serve every recomposition.
 */
internal class LordaRelListContent : Function2<LazyListScope, LordaRelViewState, Unit> {
    override fun invoke(content: LazyListScope, state: LordaRelViewState) {
        // Each call adds exactly one item, so the whole form scrolls as a single list entry.
        content.item { LordaRelStateItem(state) }
    }
}

/**
 * The login form of [state]; its callbacks come from the view state.
 */
@Composable
internal fun LordaRelStateItem(state: LordaRelViewState) {
    // The cast below is a precondition: if passwordInputViewState is any other type, composition
    // throws ClassCastException.
    LordaRelScreen(
        headerText = state.headerText,
        subHeaderText = state.subHeaderText,
        accountText = state.accountText,
        // Every Secure input is a text input state.
        passwordTextInputState = state.passwordInputViewState as SwiftlyTextInputViewState,
        forgotPasswordButtonState = state.forgotPasswordButtonViewState,
        continueButtonState = state.continueButtonViewState,
        inContentAlertState = state.inContentAlertViewState,
        onForgotPasswordClick = state.onForgotPasswordClick,
        onPasswordChanged = state.onPasswordChanged,
        onContinueClick = state.onContinueClick,
    )
}
