/*
 * Backs a screen where the user views and edits the PayPal email used for cashback payouts.
 * loadData fetches the stored email into model state, handleIntent reacts to typing and save taps,
 * and mapViewState turns that state and the base class's dataLoadState into the input field, save
 * button and error views. A save runs through updateCashbackAccount, which moves saveEmailState to
 * LOADING and then to null on success or FAILURE on error, showing a toast in both cases. The
 * input error, the button state and the save guard all check the email with
 * DefaultEmailValidator.emailRegex.
 */
package com.caltano.platform.ui.cashback.account.email

import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.log.CashbackEmailSaveAttempt
import com.caltano.platform.framework.log.CashbackEmailSaveFailure
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.errors.asEmptyStateDisplayError
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.util.email.DefaultEmailValidator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

class DefaultCashbackEmailViewModel(
    private val cashbackInteractor: DefaultCashbackInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher,
) : BaseSwiftlyMviModel<CashbackEmailModelState, CashbackEmailArguments, CashbackEmailIntent, CashbackEmailViewState, Any>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = CashbackEmailModelStateFactory,
    dependencies = viewModelDependencies,
), CashbackEmailViewModel {

    /**
     * A null email from the interactor becomes an empty string, so model state never holds null.
     * Validity is computed here because loading does not pass through OnEmailChanged. Unlike typed
     * input, the loaded value is not lowercased. The Outcome is returned so the base class can
     * track the load.
     */
    override suspend fun loadData(forceRefresh: Boolean): Outcome<*, *> {
        return cashbackInteractor.getUserCashbackPaypalEmail()
            .doOnSuccess { email ->
                val validEmail = email.orEmpty()
                val isEmailValid = DefaultEmailValidator.emailRegex.matches(validEmail)
                updateState {
                    copy(
                        email = validEmail,
                        isValidEmail = isEmailValid,
                    )
                }
            }
    }

    override suspend fun handleIntent(state: CashbackEmailModelState, intent: CashbackEmailIntent) {
        when (intent) {
            is CashbackEmailIntent.OnEmailChanged -> {
                val validEmail = intent.email.lowercase()
                val isEmailValid = DefaultEmailValidator.emailRegex.matches(validEmail)
                updateState {
                    copy(
                        email = validEmail,
                        isValidEmail = isEmailValid,
                    )
                }
            }
            is CashbackEmailIntent.OnSaveClicked -> updateCashbackAccount(state.email)
        }
    }

    override fun mapViewState(currentState: CashbackEmailModelState): CashbackEmailViewState {
        // Initialized counts as loading, so the field is disabled before the first load starts as
        // well as while it runs.
        val isLoading = dataLoadState is LoadState.Loading || dataLoadState is LoadState.Initialized

        // Only FAILURE swaps the label for the retry text with a leading refresh icon. LOADING and
        // null keep the normal save label.
        val saveButtonContent = when (currentState.saveEmailState) {
            EmailSaveState.FAILURE ->
                SwiftlyButtonContent.IconWithText(
                    icon = SwiftlyButtonIcon(
                        icon = SemanticIcon.Refresh,
                        orientation = SwiftlyIconOrientation.Leading,
                    ),
                    text = viewModelDependencies.stringProvider.string(Strings.common_error_cta),
                )
            else -> SwiftlyButtonContent.Text(viewModelDependencies.stringProvider.string(Strings.cashback_email_save_button))
        }

        return CashbackEmailViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = viewModelDependencies.stringProvider.string(Strings.cashback_email_topbar),
                    showBackButton = true,
                    onBackPressed = ::navigateBack,
                )
            ),
            contentTitle = viewModelDependencies.stringProvider.string(Strings.cashback_email_header),
            textInputViewState = when {
                // Order matters: loading wins, so the field is disabled even if it holds an
                // invalid email. An empty field shows the default look rather than an error.
                isLoading -> {
                    SwiftlyTextInputViewState.Disabled(
                        label = viewModelDependencies.stringProvider.string(Strings.cashback_email_email_input_label),
                        text = currentState.email,
                    )
                }
                currentState.email.isNotEmpty() && !currentState.isValidEmail -> {
                    SwiftlyTextInputViewState.Error(
                        label = viewModelDependencies.stringProvider.string(Strings.cashback_email_email_input_label),
                        text = currentState.email,
                        supportingText = viewModelDependencies.stringProvider.string(Strings.cashback_email_email_input_error),
                    )
                }
                else -> SwiftlyTextInputViewState.Default(
                    label = viewModelDependencies.stringProvider.string(Strings.cashback_email_email_input_label),
                    text = currentState.email,
                )
            },
            saveButtonViewState = SwiftlyButtonViewState(
                content = saveButtonContent,
                style = SwiftlyButtonStyle.Primary,
                state = when (currentState.saveEmailState) {
                    // LOADING and FAILURE override validity. FAILURE is cleared only by a later
                    // successful save, because editing the email copies only email and
                    // isValidEmail and never resets saveEmailState.
                    EmailSaveState.LOADING -> SwiftlyButtonState.Loading
                    EmailSaveState.FAILURE -> SwiftlyButtonState.Failed
                    else -> if (currentState.isValidEmail) SwiftlyButtonState.Active else SwiftlyButtonState.Inactive
                },
                height = SwiftlyButtonHeight.Tall,
            ),
            fullScreenErrorViewState = currentState.commonState.error?.asEmptyStateDisplayError(viewModelDependencies.stringProvider)?.emptyStateViewState,
            onSaveButtonClicked = { onIntent(CashbackEmailIntent.OnSaveClicked) },
            onEmailInputChanged = { onIntent(CashbackEmailIntent.OnEmailChanged(it)) },
        )
    }

    /**
     * The regex is checked again because OnSaveClicked is handled whatever the button state. An
     * invalid email returns silently, with no state change, telemetry or toast.
     */
    private suspend fun updateCashbackAccount(email: String) {
        if (DefaultEmailValidator.emailRegex.matches(email).not()) {
            return
        }

        // LOADING is set before the request so the button shows its loading state while the call
        // is in flight.
        updateState { copy(saveEmailState = EmailSaveState.LOADING) }
        // The attempt event is logged for every save that passes the guard. A failure logs a
        // second, separate event with the parsed error.
        viewModelDependencies.telemetryLogger.logEvent(CashbackEmailSaveAttempt(cashoutMethod = "Paypal"))
        cashbackInteractor.updatePaypalCashbackEmail(email)
            .doOnSuccess {
                // The success toast shows for 4 s; once it is dismissed, the screen navigates back through
                // navigateBack.
                showToastAlert(
                    ToastAlertViewState.Success(
                        id = "",
                        titleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.cashback_email_update_email_success)),
                        subtitleSemanticText = null,
                        icon = SemanticIcon.Check,
                        onTap = {},
                    ),
                )
                // The 4 s wait, the toast dismissal and navigateBack run inside launchActive, so
                // the reset on the next line is not held back by the delay.
                launchActive {
                    delay(4000L)
                    dismissToastAlert()
                    navigateBack()
                }
                // Clearing saveEmailState returns the button to Active or Inactive based on
                // isValidEmail while the toast is still visible.
                updateState { copy(saveEmailState = null) }
            }
            .doOnError { error ->
                viewModelDependencies.telemetryLogger.logEvent(CashbackEmailSaveFailure(error.parseErrorForAnalytics(), cashoutMethod = "Paypal"))
                // On failure the error toast is shown and later dismissed after the same 4 s, but
                // there is no navigation, so the user stays on the screen to retry.
                showToastAlert(
                    ToastAlertViewState.Error(
                        id = "",
                        titleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error)),
                        subtitleSemanticText = null,
                        leadingIcon = SemanticIcon.Error,
                        trailingIcon = null,
                        onTrailingIconClicked = null,
                    ),
                )
                launchActive {
                    delay(4000L)
                    dismissToastAlert()
                }
                // FAILURE makes mapViewState show the button as Failed with the retry label and
                // refresh icon until a save succeeds.
                updateState { copy(saveEmailState = EmailSaveState.FAILURE) }
            }
    }
}
