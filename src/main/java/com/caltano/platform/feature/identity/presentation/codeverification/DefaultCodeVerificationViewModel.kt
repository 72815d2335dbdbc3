/*
 * Drives the phone code verification screen. It takes the code id and phone number from its
 * arguments, tracks the typed code, validates it through the phone auth interactor, resends codes
 * and lets the user skip into an anonymous session. Intents from the screen land in handleIntent
 * and update CodeVerificationModelState; this includes the top bar and dialog callbacks, which are
 * routed back through dispatchIntent. mapViewState then turns that model state into the view
 * state. Re-verification mode, read from model state, hides and ignores back navigation, loads the
 * phone number from settings during loadData and ends with DidSkip after a successful check.
 * Results leave the screen only as CodeVerificationExternalEvent values passed to
 * handleExternalEvent.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.PhoneAuthInteractor
import com.caltano.platform.domain.auth.PhoneAuthInteractor.SendCodeToPhoneError
import com.caltano.platform.domain.auth.PhoneAuthInteractor.ValidateCodeError
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
import com.caltano.platform.framework.log.AuthFail
import com.caltano.platform.framework.log.AuthSkip
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState.Error as InContentAlertError
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyAutofillType
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/**
 * The single thread dispatcher, model state factory and shared dependencies go to the base MVI
 * model. viewModelDependencies also supplies the string provider, the telemetry logger and the
 * configured verification code length used throughout.
 */
internal class DefaultCodeVerificationViewModel(
    private val phoneAuthInteractor: FirebasePhoneAuthInteractor,
    val shopperAccountInteractor: ShopperAccountInteractor,
    internal val sessionInteractor: DefaultSessionInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    val viewModelDependencies: ViewModelDependencies,
    internal val permissionController: MobileSwiftlyPermissionController,
    internal val timeProvider: SystemTimeProvider,
    private val settingsInteractor: DefaultSettingsInteractor,
) : BaseSwiftlyMviModel<CodeVerificationModelState, CodeVerificationArguments, CodeVerificationIntent, CodeVerificationViewState, CodeVerificationExternalEvent>(
    singleThreadDispatcher,
    CodeVerificationModelStateFactory,
    viewModelDependencies,
),
    CodeVerificationViewModel {
    private var job: Job? = null

    /**
     * Intercepts only OnBackPressed; every other common intent falls through to the base model
     * unchanged.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        when (intent) {
            CommonIntent.OnBackPressed -> {
                // Disable back button for auth during reverification flow
                if (modelState.isReVerification) {
                    return
                } else {
                    super.handleCommonIntent(intent)
                }
            }

            else -> super.handleCommonIntent(intent)
        }
    }

    override suspend fun handleIntent(
        state: CodeVerificationModelState,
        intent: CodeVerificationIntent,
    ) {
        when (intent) {
            is CodeVerificationIntent.OnCodeChanged -> {
                // canContinue compares the code length with the configured verification code
                // length. With a length of 6, "12345" gives false and "123456" gives true; longer
                // input also passes because the check is >=.
                updateState {
                    copy(
                        code = intent.code,
                        canContinue = intent.code.length >= viewModelDependencies.appConfigurationProvider.authenticationConfiguration.phoneAuthConfiguration.verificationCodeLength,
                    )
                }
            }

            // Unlike OnRetryPressed, this branch does not check canContinue before verifying.
            CodeVerificationIntent.OnVerifyPressed -> {
                onVerifyPressed()
            }

            // Retry re-runs the same verification, but only when the current code is long enough,
            // so a retry with a short code does nothing.
            CodeVerificationIntent.OnRetryPressed -> {
                if (modelState.canContinue) {
                    onVerifyPressed()
                }
            }

            is CodeVerificationIntent.OnSkipPressed -> {
                // Shows a confirm dialog. Its cancel button and its dismiss request both send
                // OnSkipCancelled, and its call to action sends OnSkipConfirmed, so the choice
                // comes back through handleIntent as another intent.
                showDialog(
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = viewModelDependencies.stringProvider.string(Strings.identity_skip_confirmation_title),
                        description = viewModelDependencies.stringProvider.string(Strings.identity_skip_confirmation_text),
                        buttons = ModalButtonViewState.defaultButtons(
                            cancelButtonText = viewModelDependencies.stringProvider.string(Strings.common_cancel),
                            callToActionText = viewModelDependencies.stringProvider.string(Strings.common_skip),
                            onCancel = ::onActionSkipDismissed,
                            onCallToAction = ::onActionSkipConfirmed,
                        ),
                        onDismissRequest = ::onActionSkipDismissed
                    )
                )
                // isSkipping is raised while the dialog is up. onSkipConfirmed sets it back to
                // false, while the cancel branch below only dismisses the dialog.
                updateState { copy(isSkipping = true) }
            }

            is CodeVerificationIntent.OnSkipCancelled -> {
                dismissDialog()
            }

            is CodeVerificationIntent.OnSkipConfirmed -> {
                onSkipConfirmed()
            }

            is CodeVerificationIntent.OnResendCodePressed -> {
                resendVerificationCode()
            }
        }
    }

    /**
     * Re-verification first resolves the phone number from settings. If none is stored, the load
     * returns an Error outcome and the base load is not run; otherwise a code is resent before the
     * base load.
     */
    override suspend fun loadData(forceLoad: Boolean): Outcome<*, *> {
        return when (modelState.isReVerification) {
            true -> {
                if (showLoadingAndCheckPhoneValid()) {
                    return Outcome.Error(Error("Phone number not found"))
                }
                return super.loadData(forceLoad)
            }

            else -> super.loadData(forceLoad)
        }
    }

    /**
     * Builds the view state from model state alone. The spinner in the common state is shown only
     * while an anonymous session is being set up after a skip.
     */
    override fun mapViewState(currentState: CodeVerificationModelState): CodeVerificationViewState =
        with(currentState) {
            val state = this@DefaultCodeVerificationViewModel.mapCommonState(
                currentState,
                viewModelDependencies.stringProvider
            ).copy(
                spinnerViewState = if (isSettingUpAnonymous) SwiftlySpinnerViewState() else null
            )
            // The back button is hidden in re-verification, matching handleCommonIntent, which
            // ignores back presses in that mode.
            val displayBackButton = !isReVerification
            val topBarViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    showBackButton = displayBackButton,
                    title = "",
                    onBackPressed = ::onBackPressedIfNotReVerification,
                    trailingContent = listOf(
                        TopBarTrailingContent.Text(
                            viewModelDependencies.stringProvider.string(Strings.common_skip),
                            onTap = ::onActionSkipPressed
                        )
                    )
                )
            )

            val headlineText = viewModelDependencies.stringProvider.string(
                Strings.identity_code_verification_headline_text
            )

            // In re-verification, both the message and the resend label use the app card pin
            // timeout strings in place of the code verification texts.
            val messageText = viewModelDependencies.stringProvider.string(
                when (modelState.isReVerification) {
                    true -> Strings.appcard_pin_timeout_description
                    false -> Strings.identity_code_verification_message_text
                }
            )

            val resendLabel = viewModelDependencies.stringProvider.string(
                when (modelState.isReVerification) {
                    true -> Strings.appcard_pin_timeout_title
                    false -> Strings.identity_code_verification_resend_label_text
                }
            )

            // Only two skip failure reasons produce an alert. UNKNOWN_ERROR shows the no internet
            // alert with a no wifi icon, and ANON_SHOPPER_API_ERROR shows the API error title and
            // description; any other reason, or null, shows nothing.
            val inContentAlertViewState = when (skipFailedWithUnauthenticatedReason) {
                UnauthenticatedReason.UNKNOWN_ERROR -> InContentAlertError(
                    icon = SemanticIcon.NoWifi,
                    title = viewModelDependencies.stringProvider.string(Strings.common_error_no_internet)
                )
                UnauthenticatedReason.ANON_SHOPPER_API_ERROR -> InContentAlertError(
                    title = viewModelDependencies.stringProvider.string(Strings.identity_skip_auth_api_error_title),
                    subtitle = viewModelDependencies.stringProvider.string(Strings.identity_skip_auth_api_error_description)
                )
                else -> null
            }

            // Maps each validation error to its message; any error type not listed falls back to
            // the common error string.
            val errorMapper: (ValidateCodeError) -> Strings = { error ->
                when (error) {
                    is ValidateCodeError.InvalidCode -> Strings.identity_code_verification_invalid_error_text
                    is ValidateCodeError.ExpiredCode -> Strings.identity_code_verification_expired_error_text
                    is ValidateCodeError.GenericError -> Strings.identity_code_verification_code_error_text
                    is ValidateCodeError.NetworkException -> Strings.identity_phone_signin_network_error
                    else -> Strings.common_error
                }
            }

            // Because this when has no else branch and is used as a value, every
            // SendCodeToPhoneError subtype must be listed for it to compile. Unknown and
            // ActivityNotFound share the common error string.
            val resendErrorMapper: (SendCodeToPhoneError) -> Strings = { error ->
                when (error) {
                    is SendCodeToPhoneError.InvalidCredentialsException -> Strings.identity_phone_signin_invalid_credentials_error
                    is SendCodeToPhoneError.InvalidPhoneNumber -> Strings.identity_phone_signin_invalid_number_error
                    is SendCodeToPhoneError.InvalidSMSCode -> Strings.identity_phone_signin_invalid_sms_code_error
                    is SendCodeToPhoneError.NetworkException -> Strings.identity_phone_signin_network_error
                    is SendCodeToPhoneError.TooManyRequestsException -> Strings.identity_phone_signin_too_many_requests_error
                    is SendCodeToPhoneError.Unknown -> Strings.common_error
                    is SendCodeToPhoneError.ActivityNotFound -> Strings.common_error
                    is SendCodeToPhoneError.RefreshTokenFailed -> Strings.identity_phone_signin_token_refresh_failed_error
                }
            }

            // For Unknown, the exception's own message is shown, falling back to the common error
            // string when there is no exception or it has no message. All other errors use the
            // mapped string.
            val errorMessageMapper: (SendCodeToPhoneError) -> String = { error ->
                when (error) {
                    is SendCodeToPhoneError.Unknown -> error.exception?.message
                        ?: viewModelDependencies.stringProvider.string(Strings.common_error)
                    else -> viewModelDependencies.stringProvider.string(resendErrorMapper.invoke(error))
                }
            }

            // A validation error wins over a resend error, so when both are set only the
            // validation message appears.
            val errorViewState = validateCodeError?.let {
                InContentAlertError(
                    title = viewModelDependencies.stringProvider.string(Strings.common_error),
                    subtitle = viewModelDependencies.stringProvider.string(errorMapper.invoke(it))
                )
            } ?: resendCodeToPhoneError?.let {
                InContentAlertError(
                    title = viewModelDependencies.stringProvider.string(Strings.common_error),
                    subtitle = errorMessageMapper.invoke(it)
                )
            }

            // Input state precedence: verifying disables the field, otherwise a validation error
            // shows the error style, otherwise the default style. Every branch caps input at the
            // configured code length, and only the disabled one has no OTP autofill hint.
            val codeViewState: SwiftlyTextInputViewState =
                if (isVerifying) {
                    SwiftlyTextInputViewState.Disabled(
                        label = viewModelDependencies.stringProvider.string(Strings.identity_code_verification_label_text),
                        text = code,
                        maxLength = viewModelDependencies.appConfigurationProvider.authenticationConfiguration.phoneAuthConfiguration.verificationCodeLength
                    )
                } else if (validateCodeError != null) {
                    SwiftlyTextInputViewState.Error(
                        label = viewModelDependencies.stringProvider.string(Strings.identity_code_verification_label_text),
                        maxLength = viewModelDependencies.appConfigurationProvider.authenticationConfiguration.phoneAuthConfiguration.verificationCodeLength,
                        text = code,
                        supportingText = null,
                        autofillType = SwiftlyAutofillType.OTP,
                    )
                } else {
                    SwiftlyTextInputViewState.Default(
                        label = viewModelDependencies.stringProvider.string(Strings.identity_code_verification_label_text),
                        maxLength = viewModelDependencies.appConfigurationProvider.authenticationConfiguration.phoneAuthConfiguration.verificationCodeLength,
                        text = code,
                        autofillType = SwiftlyAutofillType.OTP
                    )
                }

            // While verifying, the primary button shows only a pending icon in the loading state.
            val primaryButtonViewState: SwiftlyButtonViewState = if (isVerifying) {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Icon(
                        SwiftlyButtonIcon(
                            icon = SemanticIcon.Pending,
                            orientation = SwiftlyIconOrientation.None
                        )
                    ),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Loading,
                    height = SwiftlyButtonHeight.Tall
                )
            } else {
                // After a validation error the primary button becomes a retry button. It is Failed
                // when the code is long enough and Inactive otherwise, which mirrors the
                // canContinue guard on OnRetryPressed.
                if (validateCodeError != null) {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.IconWithText(
                            icon = SwiftlyButtonIcon(
                                icon = SemanticIcon.Refresh,
                                orientation = SwiftlyIconOrientation.Leading
                            ),
                            text = viewModelDependencies.stringProvider.string(Strings.identity_code_verification_retry_button_text)
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = if (canContinue) SwiftlyButtonState.Failed else SwiftlyButtonState.Inactive,
                        height = SwiftlyButtonHeight.Tall
                    )
                } else {
                    // Without an error, the submit button is Active or Inactive by canContinue
                    // alone.
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            text = viewModelDependencies.stringProvider.string(Strings.identity_code_verification_submit_button_text)
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = if (canContinue) SwiftlyButtonState.Active else SwiftlyButtonState.Inactive,
                        height = SwiftlyButtonHeight.Tall
                    )
                }
            }

            // While a resend is running, the tertiary button shows only an icon in the loading
            // state.
            val resendViewState: SwiftlyButtonViewState = if (isResendingVerificationCode) {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Icon(
                        SwiftlyButtonIcon(
                            icon = SemanticIcon.Plus,
                            orientation = SwiftlyIconOrientation.Leading
                        )
                    ),
                    style = SwiftlyButtonStyle.Tertiary,
                    state = SwiftlyButtonState.Loading,
                    height = SwiftlyButtonHeight.Tall
                )
            } else {
                // The countdown is formatted into the resend label: timeOutCounter 30 appends "
                // (30s)", and null appends nothing. The button is Active only when timeOutCounter
                // is null.
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(
                        text = viewModelDependencies.stringProvider.formatted(
                            Strings.identity_code_verification_resend_button_text,
                            "${
                                when (timeOutCounter) {
                                    null -> ""
                                    else -> " (${timeOutCounter?.toLong()}s)"
                                }
                            }"
                        ),
                    ),
                    style = SwiftlyButtonStyle.Tertiary,
                    state = if (isResendingVerificationCode) {
                        SwiftlyButtonState.Loading
                    } else {
                        when (timeOutCounter) {
                            null -> SwiftlyButtonState.Active
                            else -> SwiftlyButtonState.Inactive
                        }
                    },
                    height = SwiftlyButtonHeight.Tall
                )
            }

            CodeVerificationViewState(
                commonViewState = state,
                commonScreenViewState = topBarViewState,
                identityCodeVerificationHeadlineText = headlineText,
                identityCodeVerificationMessageText = messageText,
                code = code,
                canContinue = canContinue,
                isVerifying = isVerifying,
                identityCodeVerificationResendLabelText = resendLabel,
                alertViewState = errorViewState,
                showSkipError = inContentAlertViewState,
                codeInputViewState = codeViewState,
                continueButtonViewState = primaryButtonViewState,
                resendButtonViewState = resendViewState
            )
        }

    override fun onAttached(arguments: CodeVerificationArguments) {
        super.onAttached(arguments)
        // Arguments are kept in model state, where the verify flow reads the app card flags from
        // them; the code id and phone number are what the verify and resend calls send.
        updateState {
            copy(
                arguments = arguments,
                codeIdentifier = arguments.codeIdentifier,
                phoneNumber = arguments.phoneNumber,
            )
        }
    }

    // if no skip confirmed login as a temp anon user
    private suspend fun onSkipConfirmed() {
        // Swaps isSkipping for isSettingUpAnonymous, which turns the spinner on in mapViewState
        // until the session outcome is handled below.
        dismissDialog()
        updateState { copy(isSkipping = false, isSettingUpAnonymous = true) }

        // Only an Anonymous result completes the skip: the preselected store is synced and
        // AuthSkip is logged before DidSkip is emitted.
        when (val outcome = sessionInteractor.setAnonymous()) {
            is AuthenticationStatus.Anonymous -> {
                shopperAccountInteractor.syncPreSelectedStore()
                viewModelDependencies.telemetryLogger.logEvent(AuthSkip)
                updateState { copy(isSettingUpAnonymous = false) }
                handleExternalEvent(CodeVerificationExternalEvent.DidSkip)
            }
            is AuthenticationStatus.Unauthenticated -> {
                // The failure reason is logged with the phone number auth type and stored, and
                // mapViewState turns it into the skip error alert.
                val message = "Skip failed ${outcome.reason}"

                viewModelDependencies.telemetryLogger.logEvent(AuthFail(message, "authTypePhoneNumber"))

                updateState {
                    copy(
                        isSettingUpAnonymous = false,
                        skipFailedWithUnauthenticatedReason = outcome.reason
                    )
                }
            }
            else -> {
                // Any other status only clears the spinner, leaving the user on this screen with
                // no skip error shown.
                updateState { copy(isSettingUpAnonymous = false) }
            }
        }
    }

    private suspend fun onVerifyPressed() {
        // isVerifying is raised before the call, so the input is disabled and the button shows its
        // pending state while the code is checked.
        updateState { copy(isVerifying = true) }

        val verificationId = modelState.codeIdentifier ?: ""

        val verifyOutcome = phoneAuthInteractor.validateCode(
            verificationId,
            modelState.code,
            null
        )

        // On success the branches are checked in order: re-verification ends the screen with
        // DidSkip, then the store card link flag, then the loyalty id flag. Only when none of
        // these apply is the token data passed to the onVerifyPressed overload.
        verifyOutcome.doOnSuccess {
            updateState { copy(isVerifying = false) }

            // If re-verification, early exit
            if (modelState.isReVerification) {
                handleExternalEvent(CodeVerificationExternalEvent.DidSkip)
                return@doOnSuccess
            }

            if (modelState.arguments?.traitDidRequireLinkStoreCardForAppCard == true) {
                // The verification id is passed on as the trigger for the app card login flow.
                startStoreSelectionForAppCard(verificationId)
            } else if (modelState.arguments?.didRequireLinkLoyaltyIdForAppCard == true) {
                startLoyaltyIdSelectionForAppCard(verificationId)
            } else {
                onVerifyPressed(it as PhoneAuthInteractor.AuthenticatedTokenData)
            }
        }.doOnError { error ->
            updateState {
                // A failed check stores the error, which switches the input to its error style and
                // the primary button to retry.
                copy(
                    isVerifying = false,
                    validateCodeError = error,
                )
            }
        }
    }

    private suspend fun resendVerificationCode() {
        // Sets the resending flag before the phone number is read, so the resend button shows its
        // loading state.
        updateState { copy(isResendingVerificationCode = true) }

        val phoneNumber = modelState.phoneNumber ?: return

        val verifyOutcome = phoneAuthInteractor.sendCodeToPhone(phoneNumber)

        // A successful resend clears both the validation error and the resend error, so the screen
        // returns to its plain input and submit button.
        verifyOutcome.doOnSuccess {
            updateState {
                copy(
                    isResendingVerificationCode = false,
                    validateCodeError = null,
                    resendCodeToPhoneError = null,
                )
            }
        }.doOnError { error ->
            updateState {
                // A failed resend keeps any existing validation error. Since that error takes
                // precedence in mapViewState, the resend error shows only when no validation error
                // is set.
                copy(
                    isResendingVerificationCode = false,
                    resendCodeToPhoneError = error,
                )
            }
        }
    }

    // Start link flow for card selection
    private suspend fun startLoyaltyIdSelectionForAppCard(trigger: String) {
        // Both app card paths make this same call with the verification id and phone number, and
        // differ only in the event emitted after it: loyalty id selection here, store selection
        // below.
        shopperAccountInteractor.startAppCardLoginFlow(
            verificationId = trigger,
            phoneNumber = modelState.phoneNumber,
        )
        handleExternalEvent(CodeVerificationExternalEvent.DIdRequiredLinkLoyaltyId)
    }

    // Start link flow for store selection
    private suspend fun startStoreSelectionForAppCard(trigger: String) {
        shopperAccountInteractor.startAppCardLoginFlow(
            verificationId = trigger,
            phoneNumber = modelState.phoneNumber,
        )
        handleExternalEvent(CodeVerificationExternalEvent.DIdRequiredStoreSelection)
    }

    // Returns true when no stored phone number is available; otherwise resends the code and returns false
    private suspend fun showLoadingAndCheckPhoneValid(): Boolean {
        // The page shows its loading state only while the stored app card login phone number is
        // read.
        updateState { copy(initialPageContent = PageContent.Loading) }

        val number = settingsInteractor.getAppCardLoginFlowPhoneNumber().asSuccess()

        updateState { copy(initialPageContent = PageContent.Loaded) }

        // A null or empty number marks the page as an error and returns true, which makes loadData
        // return its Error outcome. Otherwise the number is stored first, because
        // resendVerificationCode reads it from model state.
        return if (number.isNullOrEmpty()) {
            updateState { copy(initialPageContent = PageContent.Error) }
            true
        } else {
            updateState { copy(phoneNumber = number) }
            resendVerificationCode()
            false
        }
    }

    /**
     * These three callbacks are handed to the top bar and the skip dialog; each turns a UI
     * callback into an intent so the work runs in handleIntent.
     */
    private fun onActionSkipPressed(id: String) {
        dispatchIntent(CodeVerificationIntent.OnSkipPressed)
    }

    private fun onActionSkipDismissed() {
        dispatchIntent(CodeVerificationIntent.OnSkipCancelled)
    }

    private fun onActionSkipConfirmed() {
        dispatchIntent(CodeVerificationIntent.OnSkipConfirmed)
    }
}
