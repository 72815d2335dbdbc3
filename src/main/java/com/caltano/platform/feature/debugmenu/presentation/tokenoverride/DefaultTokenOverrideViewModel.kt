/*
 * Backs a debug screen for viewing, editing, saving and clearing an access-token override held by
 * DefaultSessionInteractor. loadData seeds the model state from the interactor, typed text arrives
 * as OnTokenInputChange intents that only change accessTokenOverride in state, and mapViewState
 * renders that state as a text field with Save and Clear buttons. The interactor is written only
 * when Save or Clear runs its launchActive coroutine.
 */
package com.caltano.platform.feature.debugmenu.presentation.tokenoverride

import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultTokenOverrideViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
    private val sessionInteractor: DefaultSessionInteractor,
) : BaseSwiftlyMviModel<
        TokenOverrideModelState,
        TokenOverrideArguments,
        TokenOverrideIntent.OnTokenInputChange,
        TokenOverrideViewState,
        Any,
        >(
    singleThreadDispatcher,
    TokenOverrideModelStateFactory,
    viewModelDependencies,
), TokenOverrideViewModel {

    /**
     * Stores each edit verbatim, an empty string included; nothing is persisted until Save.
     */
    override suspend fun handleIntent(state: TokenOverrideModelState, intent: TokenOverrideIntent.OnTokenInputChange) {
        updateState {
            copy(accessTokenOverride = intent.token)
        }
    }

    override suspend fun loadData(refresh: Boolean): Outcome<*, *> {
        // Only a non-null stored override overwrites the state; with none, the state is left as it
        // was.
        sessionInteractor.getCurrentTokenOverride()?.let { token ->
            updateState {
                copy(accessTokenOverride = token)
            }
        }
        // The base Outcome is returned unchanged, so reading the override never affects it.
        return super.loadData(refresh)
    }

    override fun mapViewState(currentState: TokenOverrideModelState): TokenOverrideViewState {

        val topBarViewState = SwiftlyTopBarViewState.Simple(
            title = "Token Override", showBackButton = true,
            onBackPressed = ::navigateBack
        )

        val commonScreenViewState = CommonScreenViewState(
            topBarViewState = topBarViewState
        )

        // A null override is shown as an empty field.
        val tokenOverrideInput = SwiftlyTextInputViewState.Default(
            label = "Access Token Override",
            text = currentState.accessTokenOverride ?: "",
        )

        // Both buttons are always Active, so Save and Clear can be pressed with an empty field.
        val saveButtonViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text("Save"),
            onClick = ::onSaveClicked,
            style = SwiftlyButtonStyle.Primary,
            height = SwiftlyButtonHeight.Tall,
            state = SwiftlyButtonState.Active
        )

        val clearButtonViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text("Clear"),
            onClick = ::clearToken,
            style = SwiftlyButtonStyle.Primary,
            height = SwiftlyButtonHeight.Tall,
            state = SwiftlyButtonState.Active,
        )

        return TokenOverrideViewState(
            commonScreenViewState = commonScreenViewState,
            tokenOverrideInput = tokenOverrideInput,
            saveButtonViewState = saveButtonViewState,
            clearButtonViewState = clearButtonViewState,
        )
    }

    fun onSaveClicked() {
        launchActive {

            // Reads the state when the coroutine runs, not when the button was built. An empty
            // string is non-null and is passed to setOverrideToken; only null falls through to
            // clearToken.
            getModelState().accessTokenOverride?.let { token ->

                sessionInteractor.setOverrideToken(token)

            } ?: clearToken()
        }

    }

    fun clearToken() {
        launchActive {
            // The stored override is cleared before the state is nulled, so if this call throws
            // the field keeps its token.
            sessionInteractor.clearOverrideToken()

            updateState {
                copy(accessTokenOverride = null)
            }
        }
    }
}
