/*
 * Runs a forgot-password screen as an MVI model, where screen intents reach handleIntent and
 * either send a back event outward or resend the reset email through the shopper account
 * interactor. The resend path sets isSendingEmail before the call and clears it in both the
 * success and error handlers. On error it also stores the error in commonState and starts a
 * delayed job to remove it. mapViewState builds the view state from the current model state, so
 * both buttons follow isSendingEmail and the alert follows commonState.error.
 */
package com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

/**
 * Hands the single-thread dispatcher, the state factory and shared dependencies to the MVI base
 * class, which gives this model updateState, dispatchIntent, launchAttached and
 * handleExternalEvent.
 */
class DefaultTenantForgotPasswordViewModel(
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher,
) : BaseSwiftlyMviModel<DefaultTenantForgotPasswordViewModel.TenantForgotPasswordModelState, TenantForgotPasswordArguments, TenantForgotPasswordIntent, TenantForgotPasswordViewState, Any>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = DefaultTenantForgotPasswordViewModel.TenantForgotPasswordModelStateFactory,
    dependencies = viewModelDependencies,
), TenantForgotPasswordViewModel {

    /**
     * isSendingEmail is true from the start of a resend until its success or error handler runs.
     */
    data class TenantForgotPasswordModelState(
        override val commonState: CommonState,
        val isSendingEmail: Boolean,
        val email: String,
    ) : StateCommon {
        /**
         * Lets shared code swap in a new commonState while keeping this screen's own fields.
         */
        override fun copyCommon(commonState: CommonState): TenantForgotPasswordModelState {
            return copy(commonState = commonState)
        }
    }

    object TenantForgotPasswordModelStateFactory : ModelStateFactory {
        override fun initialModelState(): ModelState {
            // Starts with isSendingEmail false, so both buttons first map to Active.
            return TenantForgotPasswordModelState(
                commonState = CommonState(),
                isSendingEmail = false,
                email = "",
            )
        }
    }

    override suspend fun handleIntent(
        modelState: TenantForgotPasswordModelState,
        intent: TenantForgotPasswordIntent,
    ) {
        when (intent) {
            // Sign in and back both map to the same back event, so the screen leaves the same way
            // from either button.
            TenantForgotPasswordIntent.OnSignInPressed,
            TenantForgotPasswordIntent.OnBackPressed,
            ->
                handleExternalEvent(CommonExternalEvent.DidPressBack())
            TenantForgotPasswordIntent.OnResendEmailPressed ->
                handleResend()
        }
    }

    private suspend fun handleResend() {
        // Set before the suspend call so both buttons show Loading for as long as the request
        // runs.
        updateState {
            copy(isSendingEmail = true)
        }

        shopperAccountInteractor
            .sendForgotPasswordEmail()
            .doOnSuccess {
                updateState {
                    copy(isSendingEmail = false)
                }
            }
            .doOnError { error ->
                updateState {
                    // Clears loading and records the error in one update, so the view never shows
                    // the alert while the buttons are still loading.
                    copy(
                        isSendingEmail = false,
                        commonState = commonState.copy(error = error),
                    )
                }
                // Clear the error alert again after ten seconds
                launchAttached {
                    delay(10_000L)
                    // Sets error to null without checking which error is current, so
                    // inContentAlertViewState maps back to null.
                    updateState {
                        copy(commonState = commonState.copy(error = null))
                    }
                }
            }
    }

    override fun mapViewState(currentState: TenantForgotPasswordModelState): TenantForgotPasswordViewState {
        return TenantForgotPasswordViewState(
            commonViewState = mapCommonState(
                currentState,
                viewModelDependencies.stringProvider,
            ),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = "",
                    showBackButton = true,
                    onBackPressed = this::handleBackButtonClicked,
                ),
            ),
            inContentAlertViewState = if (currentState.commonState.error != null) {
                // The alert uses fixed common strings and not the error's own text; only whether
                // error is null decides if it appears.
                InContentAlertViewState.Error(
                    title = viewModelDependencies.stringProvider.string(Strings.common_error_cta),
                    subtitle = viewModelDependencies.stringProvider.string(Strings.common_error),
                )
            } else {
                null
            },
            headerText = viewModelDependencies.stringProvider.string(Strings.identity_forgot_password_header),
            subHeaderText = viewModelDependencies.stringProvider.string(Strings.identity_forgot_password_content),
            resendEmailButtonViewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(
                    text = viewModelDependencies.stringProvider.string(Strings.identity_forgot_password_resend_button_text),
                ),
                style = SwiftlyButtonStyle.Tertiary,
                height = SwiftlyButtonHeight.Short,
                state = if (currentState.isSendingEmail) {
                    // Both buttons read the same flag, so a resend in progress also shows the
                    // sign-in button as Loading.
                    SwiftlyButtonState.Loading
                } else {
                    SwiftlyButtonState.Active
                },
            ),
            signInButtonViewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(
                    text = viewModelDependencies.stringProvider.string(Strings.identity_forgot_password_sign_in_button_text),
                ),
                style = SwiftlyButtonStyle.Primary,
                height = SwiftlyButtonHeight.Tall,
                state = if (currentState.isSendingEmail) {
                    SwiftlyButtonState.Loading
                } else {
                    SwiftlyButtonState.Active
                },
            ),
        )
    }

    private fun handleBackButtonClicked() {
        // Passes the top bar's back press through dispatchIntent, so it takes the same
        // handleIntent path as OnBackPressed from the screen.
        dispatchIntent(TenantForgotPasswordIntent.OnBackPressed)
    }
}
