/*
 * Drives the phone sign-in screen as an MVI model: UI intents change a SignInWithPhoneModelState
 * through updateState, and mapViewState rebuilds the whole SignInWithPhoneViewState from that
 * state. Continue turns the typed number into a +1 form and asks the phone-auth interactor to send
 * a code. Skip opens a confirmation dialog and then sets an anonymous session. The SSO buttons
 * emit an external event and then suspend until Firebase reports a credential result. Successful
 * authentication goes through onAuthenticated into handleAccountAction, which picks the next
 * external event from the shopper-account operation. isSettingUpAnonymous and isVerifyingPhone are
 * busy flags that the handlers set and mapViewState reads.
 */
package com.caltano.platform.feature.identity.presentation.signinwithphone

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator.FirebaseCredentialAuthResult
import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
import com.caltano.platform.domain.auth.model.CompleteAccountAction
import com.caltano.platform.framework.config.SsoConfiguration
import com.caltano.platform.framework.log.AuthComplete
import com.caltano.platform.framework.log.AuthFail
import com.caltano.platform.framework.log.AuthSkip
import com.caltano.platform.framework.log.AuthStart
import com.caltano.platform.domain.auth.PhoneAuthInteractor.SendCodeToPhoneError
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.ui.navigation.sso.SsoScreenType
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.util.phone.DefaultPhoneValidator
import com.caltano.platform.util.phone.PhoneInputNormalizer
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Passes the single-thread dispatcher, the state factory and viewModelDependencies to
 * BaseSwiftlyMviModel. The string provider, the telemetry logger and the SSO configuration are all
 * reached through viewModelDependencies.
 */
class DefaultSignInWithPhoneViewModel(
    private val phoneAuthInteractor: FirebasePhoneAuthInteractor,
    private val phoneValidator: DefaultPhoneValidator,
    singleThreadDispatcher: CoroutineDispatcher,
    private val sessionInteractor: DefaultSessionInteractor,
    internal val viewModelDependencies: ViewModelDependencies,
    private val permissionController: MobileSwiftlyPermissionController,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val firebaseAuthenticator: AndroidFirebaseAuthenticator,
    private val settingsInteractor: DefaultSettingsInteractor,
    private val phoneInputNormalizer: PhoneInputNormalizer
) : BaseSwiftlyMviModel<DefaultSignInWithPhoneViewModel.SignInWithPhoneModelState, SignInWithPhoneArguments, SignInWithPhoneIntent, SignInWithPhoneViewState, SignInWithPhoneExternalEvent>(
    singleThreadDispatcher,
    SignInWithPhoneModelStateFactory,
    viewModelDependencies
), SignInWithPhoneViewModel {

    /**
     * Holds the raw phone text exactly as typed, the validator's verdict on it, the busy flags,
     * the last skip and send-code failures, and the arguments copied in onAttached. The null error
     * fields mean that no failure is shown.
     */
    data class SignInWithPhoneModelState(
        override val commonState: CommonState,
        val phone: String,
        val isValidPhone: Boolean,
        val isVerifyingPhone: Boolean,
        val skipFailedWithUnauthenticatedReason: UnauthenticatedReason?,
        val sendCodeToPhoneError: SendCodeToPhoneError?,
        val isSettingUpAnonymous: Boolean,
        val requestedAction: SignInWithPhoneArguments.UserAction?,
        val shouldHideUIAndShowLoading: Boolean,
        val isStartedFromWithinApp: Boolean,
    ) : StateCommon {
        /**
         * Lets the base model replace only the shared common state and keep every screen field as
         * it is.
         */
        override fun copyCommon(commonState: CommonState): SignInWithPhoneModelState = copy(commonState = commonState)

        /**
         * Returns a copy in which only sendCodeToPhoneError changes. mapViewState then shows that
         * error under the phone input.
         */
        fun signInErrorReducer(error: SendCodeToPhoneError): SignInWithPhoneModelState = copy(sendCodeToPhoneError = error)
    }

    /**
     * The initial state has an empty phone, every flag false and every optional field null.
     * mapViewState maps it to an INITIAL validation, a Default input and an Inactive Continue
     * button, and shows no spinner.
     */
    object SignInWithPhoneModelStateFactory : ModelStateFactory {
        override fun initialModelState(): ModelState = SignInWithPhoneModelState(
            commonState = CommonState(),
            phone = "",
            isValidPhone = false,
            isVerifyingPhone = false,
            skipFailedWithUnauthenticatedReason = null,
            sendCodeToPhoneError = null,
            isSettingUpAnonymous = false,
            requestedAction = null,
            shouldHideUIAndShowLoading = false,
            isStartedFromWithinApp = false,
        )
    }

    /**
     * A getter rather than a stored value, so each read takes the current
     * authenticationConfiguration from the provider. mapViewState, onActive and the SSO intent
     * each see the configuration as it is at that moment.
     */
    private val ssoConfiguration: SsoConfiguration
        get() = viewModelDependencies.appConfigurationProvider.authenticationConfiguration.ssoConfiguration

    /**
     * isSettingUpAnonymous is used here as a busy flag. It shows the spinner and hides the Skip
     * action while the account operation runs.
     */
    internal suspend fun checkActionAndNavigate() {
        updateState {
            copy(isSettingUpAnonymous = true)
        }

        // The first argument is true, as it is in onAuthenticated. A failed lookup becomes
        // CompleteAccountAction.None, so in the normal, non-card flow a failure still ends in
        // DidSucceed(true, ...) rather than blocking the user.
        val action = shopperAccountInteractor.getShopperAccountOperation(true, sessionInteractor.authenticationStatus).asSuccess()
            ?: CompleteAccountAction.None

        updateState {
            copy(isSettingUpAnonymous = false)
        }

        // Launched as a separate coroutine, so this method returns once the busy flag is cleared
        // and does not wait for the navigation event.
        launchActive {
            handleAccountAction(action)
        }
    }

    /**
     * The UI is hidden when a magic-link domain is configured or when the caller asked to check
     * account requirements and proceed. This reads the action stored in onAttached.
     */
    private suspend fun checkAndHideUI() {
        // Example: with no magic-link domain configured and requestedAction set to
        // CheckAccountRequirementsAndProceed, shouldHideUI is true and mapViewState shows only the
        // spinner. With neither condition met, the flag is written back as false.
        val shouldHideUI = (!ssoConfiguration.magicLinkDynamicLinkDomain.isNullOrEmpty() ||
                modelState.requestedAction == SignInWithPhoneArguments.UserAction.CheckAccountRequirementsAndProceed)

        updateState {
            copy(shouldHideUIAndShowLoading = shouldHideUI)
        }
    }

    /**
     * Maps a Firebase credential result to navigation. Cancelled and Error both leave the screen
     * as a back press; the two signed-in kinds continue through onAuthenticated with the status
     * already refreshed by the caller.
     */
    private suspend fun handleFirebaseCredsSignInResult(
        model: DefaultSignInWithPhoneViewModel,
        result: FirebaseCredentialAuthResult,
        status: AuthenticationStatus<*>
    ) {
        // Logged for every result kind, including Cancelled and Error.
        model.viewModelDependencies.telemetryLogger.logEvent(AuthComplete)
        when (result) {
            FirebaseCredentialAuthResult.Cancelled -> model.handleExternalEvent(SignInWithPhoneExternalEvent.DidPressBack)
            is FirebaseCredentialAuthResult.Error -> {
                model.viewModelDependencies.telemetryLogger.logEvent(
                    AuthFail("Firebase Credential Result Error: ${result.errorMessage}", "authTypeSSO"))
                model.handleExternalEvent(SignInWithPhoneExternalEvent.DidPressBack)
            }
            // The refreshed status is passed on, so onAuthenticated does not fall back to
            // sessionInteractor.authenticationStatus.
            FirebaseCredentialAuthResult.SignedIn -> model.onAuthenticated(status)
            is FirebaseCredentialAuthResult.SignedInOIDC -> model.onAuthenticated(status)
        }
    }

    private suspend fun awaitSsoSignInResult() {
        viewModelDependencies.telemetryLogger.logEvent(AuthStart)
        // Suspends until the credential sign-in started by the preceding external event reports
        // back.
        val result = firebaseAuthenticator.awaitCredentialSignInResult()
        // The session is refreshed whatever the sign-in outcome was
        val status = sessionInteractor.refreshAuthentication()
        // A success carries the Firebase result kind. A failure of the await itself is handled
        // like a back press, with no AuthFail logged.
        result
            .doOnSuccess { authResult ->
                handleFirebaseCredsSignInResult(this, authResult, status)
            }
            .doOnError {
                handleExternalEvent(SignInWithPhoneExternalEvent.DidPressBack)
            }
    }

    /**
     * Expects a number already normalized by normalizePhoneNumber. The result handlers run before
     * this method returns, which is what lets verifyPhoneNumber clear its busy flag afterwards.
     */
    private suspend fun sendCodeToPhone(normalizedPhoneNumber: String) {
        viewModelDependencies.telemetryLogger.logEvent(AuthStart)
        phoneAuthInteractor
            .sendCodeToPhone(phoneNumber = normalizedPhoneNumber)
            .doOnSuccess { result -> handleSendCodeResult(result, normalizedPhoneNumber) }
            // mapViewState turns the error into the text input's validation message through
            // toUiError().
            .doOnError { error -> handleSendCodeError(error) }
    }

    /**
     * Chooses where the flow goes after authentication or the account check. LinkLoyaltyId and
     * SelectStore always send their own event. Every other action depends on whether the in-app
     * card login flow is active.
     */
    private suspend fun handleAccountAction(action: CompleteAccountAction) {
        when (action) {
            is CompleteAccountAction.LinkLoyaltyId -> { handleExternalEvent(SignInWithPhoneExternalEvent.DIdRequiredLinkLoyaltyId) }
            is CompleteAccountAction.SelectStore -> { handleExternalEvent(SignInWithPhoneExternalEvent.DIdRequiredStoreSelection) }
            else -> if (settingsInteractor.isInAppCardLoginFlow().asSuccess() == true) {
                // When the session has no current authentication data, nothing happens here and no
                // event is sent. Otherwise onAuthenticated fetches the account operation again and
                // calls back into this method.
                sessionInteractor.currentAuthenticationData()?.let {
                    onAuthenticated(AuthenticationStatus.Authenticated(it))
                }
            } else when (action) {
                is CompleteAccountAction.None -> {
                    // The verification id is cleared before leaving. The first DidSucceed argument
                    // is true here and false for Register; both cases pass
                    // modelState.isStartedFromWithinApp.
                    settingsInteractor.setAppCardLoginFlowVerificationId(null)
                    // Example: for a screen opened from inside the app, None sends
                    // DidSucceed(true, true) and Register sends DidSucceed(false, true).
                    val didSucceedFlag = modelState.isStartedFromWithinApp
                    handleExternalEvent(SignInWithPhoneExternalEvent.DidSucceed(true, didSucceedFlag))
                }
                is CompleteAccountAction.Register -> {
                    settingsInteractor.setAppCardLoginFlowVerificationId(null)
                    val didSucceedFlag = modelState.isStartedFromWithinApp
                    handleExternalEvent(SignInWithPhoneExternalEvent.DidSucceed(false, didSucceedFlag))
                }
                else -> TODO("Impossible state")
            }
        }
    }

    /**
     * Runs after the user confirms Skip. isSettingUpAnonymous is still true from OnSkipPressed, so
     * the spinner stays up while setAnonymous suspends.
     */
    private suspend fun handleSkipConfirmed() {
        // isSettingUpAnonymous is cleared on every outcome of setAnonymous.
        when (val authenticationStatus = sessionInteractor.setAnonymous()) {
            is AuthenticationStatus.Anonymous -> {

                // The pre-selected store is synced before DidConfirmSkip is sent, so the store is
                // in place by the time the next screen is reached.
                shopperAccountInteractor.syncPreSelectedStore()
                viewModelDependencies.telemetryLogger.logEvent(AuthSkip)

                updateState {
                    copy(
                        isSettingUpAnonymous = false
                    )
                }

                handleExternalEvent(SignInWithPhoneExternalEvent.DidConfirmSkip)
            }
            is AuthenticationStatus.Unauthenticated -> {
                // The reason is kept in state. mapViewState shows an alert only for
                // ANON_SHOPPER_API_ERROR and UNKNOWN_ERROR; other reasons show nothing.
                viewModelDependencies.telemetryLogger.logEvent(AuthFail("Skip failed ${authenticationStatus.reason}", null))
                // The skip reason is stored together with clearing the flag, so mapViewState drops
                // the spinner and shows the matching alert in a single state change.
                updateState {
                    copy(
                        isSettingUpAnonymous = false,
                        skipFailedWithUnauthenticatedReason = authenticationStatus.reason
                    )
                }
            }
            else -> updateState {
                // Any other status clears only the flag. No event is sent and no alert is shown,
                // so the user stays on this screen.
                copy(isSettingUpAnonymous = false)
            }
        }
    }

    /**
     * Common end point for SSO sign-in and the in-app card flow. It logs, clears the card-flow
     * verification id, fetches the account operation, syncs the store and then routes.
     */
    private suspend fun onAuthenticated(
        status: AuthenticationStatus<*>? = null
    ) {
        viewModelDependencies.telemetryLogger.logEvent(AuthComplete)

        settingsInteractor.setAppCardLoginFlowVerificationId(null)

        // With no status passed in, the session's current authentication status is used.
        val result = shopperAccountInteractor.getShopperAccountOperation(true, status ?: sessionInteractor.authenticationStatus)

        // The fallback here is Register, while checkActionAndNavigate falls back to None. A failed
        // lookup after sign-in therefore sends DidSucceed(false, ...) in the normal flow.
        val action = result.asSuccess() ?: CompleteAccountAction.Register

        // Runs whatever action was chosen, before any navigation event is sent.
        shopperAccountInteractor.syncPreSelectedStore()

        handleAccountAction(action)
    }

    /**
     * Reads modelState once, so the checks and the number that is sent all come from the same
     * snapshot.
     */
    private suspend fun verifyPhoneNumber() {
        val state = modelState

        // Stops both an invalid number and a second send while one is running, because
        // isVerifyingPhone stays true until the send returns.
        if (!state.isValidPhone || state.isVerifyingPhone) return

        // Example: "(555) 123-4567" becomes "+15551234567" before it is sent.
        val phoneE164 = state.phone.normalizePhoneNumber()

        // isVerifyingPhone stays true for the whole suspending send. This disables the input and
        // turns Continue into a loading button in mapViewState.
        updateState {
            copy(isVerifyingPhone = true)
        }

        sendCodeToPhone(normalizedPhoneNumber = phoneE164)

        // Reached after either outcome, because sendCodeToPhone reports failure by writing
        // sendCodeToPhoneError into state.
        updateState {
            copy(isVerifyingPhone = false)
        }
    }

    /**
     * Strips formatting and forces a +1 prefix. Only hyphens, parentheses and spaces are removed;
     * other characters, such as dots, stay in the number.
     */
    private fun String.normalizePhoneNumber(): String {
        // trim() still matters after spaces are removed, because it also drops tabs and other
        // leading or trailing whitespace.
        val trimmedPhone = this
            .replace("-", "")
            .replace("(", "")
            .replace(")", "")
            .replace(" ", "")
            .trim()

        // Examples: "+1 555 123 4567" stays "+15551234567", "1-555-123-4567" gets a plus and
        // becomes "+15551234567", and "5551234567" gets "+1" and becomes "+15551234567".
        return if (trimmedPhone.startsWith("+1")) {
            trimmedPhone
        } else if (trimmedPhone.startsWith("1")) {
            "+$trimmedPhone"
        } else {
            "+1$trimmedPhone"
        }
    }

    /**
     * System back is turned into the same DidPressBack event as the top-bar back action. Every
     * other common intent goes to the base handling.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        when (intent) {
            is CommonIntent.OnBackPressed -> {
                handleExternalEvent(SignInWithPhoneExternalEvent.DidPressBack)
            }
            else -> super.handleCommonIntent(intent)
        }
    }

    /**
     * Every branch reads the model through updateState or the modelState property. The modelState
     * parameter is not read in any branch.
     */
    override suspend fun handleIntent(modelState: SignInWithPhoneModelState, intent: SignInWithPhoneIntent) {
        when (intent) {
            is SignInWithPhoneIntent.OnPhoneChanged -> {
                val phone = intent.newPhone

                // The validator runs on the raw text at every change. Normalization happens only
                // when Continue is pressed.
                val isValidPhone = phoneValidator.isValidPhone(phone)
                updateState { copy(phone = phone, isValidPhone = isValidPhone) }

            }
            SignInWithPhoneIntent.OnContinuePressed -> {
                verifyPhoneNumber()
            }
            SignInWithPhoneIntent.OnSkipPressed -> {
                // Cancel and the dialog's own dismissal both go to onActionSkipDismissed, which
                // also clears the busy flag. The call to action re-enters this method as
                // OnSkipConfirmed through a launched coroutine.
                val buttons = ModalButtonViewState.defaultButtons(
                    cancelButtonText = viewModelDependencies.stringProvider.string(Strings.common_cancel),
                    callToActionText = viewModelDependencies.stringProvider.string(Strings.common_skip),
                    onCancel = ::onActionSkipDismissed,
                    onCallToAction = ::onActionSkipConfirmed,
                )

                // showDialog is called before the flag is set, so the dialog and the spinner
                // appear together from this single intent.
                showDialog(
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = viewModelDependencies.stringProvider.string(Strings.identity_skip_confirmation_title),
                        description = viewModelDependencies.stringProvider.string(Strings.identity_skip_confirmation_text),
                        buttons = buttons,
                        onDismissRequest = ::onActionSkipDismissed,
                    )
                )

                // While the confirmation dialog is up, isSettingUpAnonymous hides the Skip action
                // and shows the spinner.
                updateState {
                    copy(
                        isSettingUpAnonymous = true,
                    )
                }
            }
            // Only dismisses the dialog and leaves isSettingUpAnonymous as it is.
            SignInWithPhoneIntent.OnSkipCancelled -> dismissDialog()
            // The previous skip failure is cleared first, so an old alert does not remain while
            // the new attempt runs.
            SignInWithPhoneIntent.OnSkipConfirmed -> {
                dismissDialog()

                updateState {
                    copy(skipFailedWithUnauthenticatedReason = null)
                }

                handleSkipConfirmed()
            }
            is SignInWithPhoneIntent.OnSsoSignInPressed -> {
                // Google and Firebase UI send their request event and then wait for the credential
                // result. Custom OIDC either hands off to the magic-link flow or waits without
                // sending an event.
                when(intent.screenType) {
                    SsoScreenType.GoogleSignIn -> {
                        handleExternalEvent(SignInWithPhoneExternalEvent.DidRequestGoogleSignIn)
                        awaitSsoSignInResult()
                    }
                    SsoScreenType.CustomOIDCSignIn -> {
                        val magicLinkDynamicUrl = ssoConfiguration.magicLinkDynamicLinkDomain
                        // With a magic-link domain set, only DidRequestMagicLinkSignIn is sent and
                        // no credential result is awaited here.
                        if (!magicLinkDynamicUrl.isNullOrEmpty()) {
                            handleExternalEvent(SignInWithPhoneExternalEvent.DidRequestMagicLinkSignIn)
                        } else {
                            awaitSsoSignInResult()
                        }
                    }
                    SsoScreenType.FirebaseUI -> {
                        handleExternalEvent(SignInWithPhoneExternalEvent.DidRequestFirebaseUI)
                        awaitSsoSignInResult()
                    }
                }
            }
            // Same path as the FirebaseUI screen type of OnSsoSignInPressed.
            SignInWithPhoneIntent.OnFirebaseUiSignInPressed -> {
                handleExternalEvent(SignInWithPhoneExternalEvent.DidRequestFirebaseUI)
                awaitSsoSignInResult()
            }
        }
    }

    /**
     * A pure function of the model state and the SSO configuration. It is called with each state
     * to rebuild every part of the view state.
     */
    override fun mapViewState(currentState: SignInWithPhoneModelState): SignInWithPhoneViewState {
        // Example: isSettingUpAnonymous false and shouldHideUIAndShowLoading true still shows the
        // spinner. The spinner is null only when both flags are false.
        val commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider).copy(
            spinnerViewState = if (!currentState.isSettingUpAnonymous && !currentState.shouldHideUIAndShowLoading) null else SwiftlySpinnerViewState(),
        )

        // Skip is removed while any anonymous setup or skip confirmation is in progress, so it
        // cannot be pressed twice.
        val topBarTrailingContent = when {
            currentState.isSettingUpAnonymous -> null
            else -> listOf(
                TopBarTrailingContent.Text(
                    text = viewModelDependencies.stringProvider.string(Strings.common_skip),
                    onTap = ::onActionSkipPressed
                )
            )
        }

        val screenViewState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = "",
                showBackButton = false,
                onBackPressed = ::onActionBackPress,
                trailingContent = topBarTrailingContent
            ),
        )

        val title = viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_greeting)
        val subtitle = viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_phone_informative_label)

        // Checked in order. Example: "  " is blank and gives INITIAL whatever the validator said,
        // while "555" that fails validation gives INVALID.
        val phoneNumberValidation = when {
            currentState.phone.isBlank() -> SignInWithPhoneViewState.PhoneValidation.INITIAL
            currentState.isValidPhone -> SignInWithPhoneViewState.PhoneValidation.VALID
            else -> SignInWithPhoneViewState.PhoneValidation.INVALID
        }

        val phoneNumberTextInputEnabled = currentState.isValidPhone && !currentState.isVerifyingPhone

        // Only these two reasons produce an alert. Every other reason, and null, gives no alert.
        val skipError = when (currentState.skipFailedWithUnauthenticatedReason) {
            UnauthenticatedReason.ANON_SHOPPER_API_ERROR -> InContentAlertViewState.Error(
                title = viewModelDependencies.stringProvider.string(Strings.identity_skip_auth_api_error_title),
                subtitle = viewModelDependencies.stringProvider.string(Strings.identity_skip_auth_api_error_description),
            )
            UnauthenticatedReason.UNKNOWN_ERROR -> InContentAlertViewState.Error(
                title = viewModelDependencies.stringProvider.string(Strings.common_error_no_internet),
                icon = SemanticIcon.NoWifi
            )
            else -> null
        }

        val phoneNumberError = currentState.sendCodeToPhoneError
        val phoneVerificationError = phoneNumberError.toUiError()
        // While a code is being sent the input is Disabled whatever its error state is. Otherwise
        // the local invalid-number error wins over any stored send-code error.
        val phoneNumberTextInputViewState: SwiftlyTextInputViewState = if (currentState.isVerifyingPhone) {
            SwiftlyTextInputViewState.Disabled(
                label = viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_phone_number_label),
                text = currentState.phone,
            )
        } else {
            when {
                // isNotEmpty rather than isNotBlank, so whitespace-only text that fails validation
                // still shows the invalid-number error.
                !currentState.isValidPhone && currentState.phone.isNotEmpty() -> SwiftlyTextInputViewState.Error(
                    label = viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_phone_number_label),
                    text = currentState.phone,
                    supportingText = viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_phone_invalid_number_error),
                )
                // No send-code error means a plain input, even though phoneVerificationError is
                // still passed separately to the view state.
                phoneNumberError == null -> SwiftlyTextInputViewState.Default(
                    label = viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_phone_number_label),
                    text = currentState.phone,
                )
                else -> SwiftlyTextInputViewState.Error(
                    label = viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_phone_number_label),
                    text = currentState.phone,
                    supportingText = when (phoneNumberError.toUiError()) {
                        // A stored error that toUiError cannot map still gives an Error input, but
                        // with no supporting text.
                        null -> null
                        is SignInWithPhoneViewState.PhoneVerificationError.Generic -> viewModelDependencies.stringProvider.string(Strings.common_error)
                        is SignInWithPhoneViewState.PhoneVerificationError.InvalidCredentialsException -> viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_invalid_credentials_error)
                        is SignInWithPhoneViewState.PhoneVerificationError.InvalidPhoneNumber -> viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_invalid_number_error)
                        is SignInWithPhoneViewState.PhoneVerificationError.NetworkException -> viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_network_error)
                        is SignInWithPhoneViewState.PhoneVerificationError.TooManyRequestsException -> viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_too_many_requests_error)
                    }
                )
            }
        }

        // The loading button replaces the text for the whole send, matching the Disabled input
        // above.
        val continueButtonViewState = if (currentState.isVerifyingPhone) {
             SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Icon(
                    icon = SwiftlyButtonIcon(SemanticIcon.Pending, SwiftlyIconOrientation.None)
                ),
                style = SwiftlyButtonStyle.Primary,
                state = SwiftlyButtonState.Loading,
                height = SwiftlyButtonHeight.Tall,
                width = SwiftlyButtonWidth.Fill
             )
        } else {
            // Continue is Active only for a non-empty number that the validator accepted;
            // otherwise it is Inactive and shows the same text.
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(viewModelDependencies.stringProvider.string(Strings.identity_phone_signin_phone_continue_button_text)),
                style = SwiftlyButtonStyle.Primary,
                state = if (currentState.isValidPhone && currentState.phone.isNotEmpty()) SwiftlyButtonState.Active else SwiftlyButtonState.Inactive,
                height = SwiftlyButtonHeight.Tall,
                width = SwiftlyButtonWidth.Fill
            )
        }

        // Each SSO button is null when its option is off, and the view presumably omits it in that
        // case.
        val ssoSignInPrimaryButton = if (ssoConfiguration.isGoogleSsoEnabled()) {
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Google"),
                style = SwiftlyButtonStyle.Secondary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall
            )
        } else null

        val magicLinkDynamicUrl = ssoConfiguration.magicLinkDynamicLinkDomain
        // A configured magic-link domain takes this slot ahead of OIDC. This matches the
        // CustomOIDCSignIn branch of handleIntent, which sends the magic-link event when the
        // domain is set.
        val ssoSignInSecondaryButton = when {
            !magicLinkDynamicUrl.isNullOrEmpty() -> {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text("Magic Link POC"),
                    style = SwiftlyButtonStyle.Secondary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall
                )
            }
            ssoConfiguration.isOidcSsoEnabled() -> {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text("PingOne"),
                    style = SwiftlyButtonStyle.Secondary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall
                )
            }
            else -> null
        }

        // Independent of the other two buttons, so Firebase UI can appear alongside Google and the
        // secondary button.
        val ssoSignInFirebaseUiButton = if (ssoConfiguration.useFirebaseUI) {
            SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text("Sign in with Firebase UI"),
                style = SwiftlyButtonStyle.Secondary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall
            )
        } else null

        // The arguments are positional, so their order must match the SignInWithPhoneViewState
        // constructor.
        return SignInWithPhoneViewState(
            commonViewState,
            screenViewState,
            currentState.phone,
            phoneNumberValidation,
            phoneNumberTextInputEnabled,
            currentState.isVerifyingPhone,
            skipError,
            title,
            subtitle,
            phoneVerificationError,
            phoneNumberTextInputViewState,
            continueButtonViewState,
            ssoSignInPrimaryButton,
            ssoSignInSecondaryButton,
            ssoSignInFirebaseUiButton,
            currentState.shouldHideUIAndShowLoading,
        )
    }

    /**
     * Each coroutine is started with launchActive after the base onActive has run. The
     * account-requirement check and the hide-UI check are launched separately, so neither waits
     * for the other.
     */
    override fun onActive() {
        super.onActive()

        val magicLinkDynamicUrl = ssoConfiguration.magicLinkDynamicLinkDomain
        if (!magicLinkDynamicUrl.isNullOrEmpty()) {
            launchActive { checkAndHideUI() }
        }

        // checkAndHideUI reads requestedAction, which onAttached stores.
        launchActive { checkAccountRequirementsOnActive() }
        launchActive { checkAndHideUI() }
    }

    /**
     * Copies the navigation arguments into state, where checkAndHideUI and handleAccountAction
     * read them later.
     */
    override fun onAttached(arguments: SignInWithPhoneArguments) {
        super.onAttached(arguments)

        updateState {
            copy(requestedAction = arguments.userAction, isStartedFromWithinApp = arguments.isStartedFromWithinApp)
        }
    }

    /**
     * Clears the busy flag before the base class goes inactive, so a spinner or hidden Skip left
     * by an unanswered dialog is not shown when the screen comes back.
     */
    override fun onInactive() {
        updateState {
            copy(
                isSettingUpAnonymous = false
            )
        }

        super.onInactive()
    }

    private fun onActionBackPress() {
        handleExternalEvent(SignInWithPhoneExternalEvent.DidPressBack)
    }

    /**
     * Tap callback for the top-bar Skip text; the tapped text is not used. It routes through
     * handleIntent so a tap behaves like the OnSkipPressed intent.
     */
    private fun onActionSkipPressed(text: String) {
        launchActive {
            handleIntent(modelState, SignInWithPhoneIntent.OnSkipPressed)
        }
    }

    /**
     * The dialog callback is not suspending, so the suspending skip handling is started with
     * launchActive.
     */
    private fun onActionSkipConfirmed() {
        launchActive {
            handleIntent(modelState, SignInWithPhoneIntent.OnSkipConfirmed)
        }
    }

    /**
     * Used both for Cancel and for dismissing the dialog outside its buttons. Unlike
     * OnSkipCancelled, it also clears the busy flag so Skip returns and the spinner goes away.
     */
    private fun onActionSkipDismissed() {
        dismissDialog()
        updateState {
            copy(isSettingUpAnonymous = false)
        }
    }

    /**
     * Maps a domain send-code error to its view-layer counterpart. A null receiver, and any error
     * kind not listed, gives null. Unknown keeps only the exception message and turns it into
     * Generic.
     */
    private fun SendCodeToPhoneError?.toUiError(): SignInWithPhoneViewState.PhoneVerificationError? = when (this) {
        SendCodeToPhoneError.InvalidCredentialsException -> SignInWithPhoneViewState.PhoneVerificationError.InvalidCredentialsException
        SendCodeToPhoneError.InvalidPhoneNumber -> SignInWithPhoneViewState.PhoneVerificationError.InvalidPhoneNumber
        SendCodeToPhoneError.NetworkException -> SignInWithPhoneViewState.PhoneVerificationError.NetworkException
        SendCodeToPhoneError.TooManyRequestsException -> SignInWithPhoneViewState.PhoneVerificationError.TooManyRequestsException
        is SendCodeToPhoneError.Unknown -> SignInWithPhoneViewState.PhoneVerificationError.Generic(exception?.message)
        else -> null
    }
}
