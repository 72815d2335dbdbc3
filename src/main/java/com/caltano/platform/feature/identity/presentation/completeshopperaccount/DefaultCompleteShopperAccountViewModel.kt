/*
 * Drives the registration form shown after sign-in. loadData fetches the registration fields and
 * fills them from the current account, and each edit intent replaces one input by id and
 * recomputes whether sign-up is allowed. signUp builds attributes from the inputs plus the
 * password and creates the account, turning a 409 into an offer to sign in. The top bar's skip
 * sets up an anonymous session. While the screen is attached, scanned barcodes arrive through the
 * scan interactor and are fed back as text edits; all state lives in the model state, changes only
 * through updateState, and mapViewState turns it into buttons, alerts and the spinner.
 */
package com.caltano.platform.feature.identity.presentation.completeshopperaccount

import app.shopper.signup.ShopperAttributesUpdater
import app.shopper.signup.SignUpErrorStateReducer
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.DefaultUpdateShopperAccountAttributesMapper
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.scan.DefaultScanInteractor
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Starts with no inputs and sign-up disabled; the form stays empty until loadData succeeds.
 */
internal object CompleteShopperAccountModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = CompleteShopperAccountModelState(
        commonState = CommonState(),
        inputs = emptyList(),
        isSigningUp = false,
        signUpEnabled = false,
        signUpError = null,
        showDatePicker = false,
        skipFailedWithUnauthenticatedReason = null,
        isSettingUpAnonymous = false,
        toastAlertViewState = null,
    )
}

/**
 * The registration form shown after sign-in when the shopper has no complete account yet: the
 * registration fields, prefilled from the account, a sign-up that creates the account, and a skip
 * that goes on as an anonymous shopper.
 */
internal class DefaultCompleteShopperAccountViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    val viewModelDependencies: ViewModelDependencies,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    private val scanInteractor: DefaultScanInteractor,
) : BaseSwiftlyMviModel<
    CompleteShopperAccountModelState,
    CompleteShopperAccountArguments,
    CompleteShopperAccountIntent,
    CompleteShopperAccountViewState,
    CompleteShopperAccountExternalEvent,
    >(singleThreadDispatcher, CompleteShopperAccountModelStateFactory, viewModelDependencies),
    CompleteShopperAccountViewModel {

    /**
     * This is a getter, so the cast runs on each read; the provider in viewModelDependencies must
     * be an AndroidSwiftlyStringProvider, or the read throws ClassCastException.
     */
    private val strings get() = viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider

    /**
     * Returns the outcome of the field fetch only; a failed account fetch still counts as a loaded
     * screen, with the fields left blank.
     */
    override suspend fun loadData(reload: Boolean): Outcome<*, *> =
        shopperAccountInteractor.getShopperAttributesInputFields(ShopperAttributeInput.AttributesUsage.REGISTRATION)
            .doOnSuccess { inputs ->
                val account = shopperAccountInteractor.getShopperAccount().asSuccess()
                if (account != null) {
                    // With an account, the fields and the account go to ShopperAttributesUpdater,
                    // which is also given this view model.
                    ShopperAttributesUpdater(this, account)(inputs)
                } else {
                    // Without an account, the blank fields are stored as fetched, and sign-up is
                    // enabled only if they already pass validation.
                    updateState { it.copy(inputs = inputs, signUpEnabled = isValid(inputs)) }
                }
            }

    /**
     * Each edit intent changes only the input with that id, and only when its type matches the
     * intent; e.g. a text change aimed at a checkbox leaves the checkbox as it was.
     */
    override suspend fun handleIntent(state: CompleteShopperAccountModelState, intent: CompleteShopperAccountIntent) {
        when (intent) {
            is CompleteShopperAccountIntent.OnTextChanged -> updateInputs(intent.inputId) { input ->
                if (input is ShopperAttributeInput.Text) {
                    // Inputs flagged trim drop surrounding spaces on every keystroke, so "  Ann "
                    // is stored as "Ann".
                    input.copy(textValue = if (input.trim) intent.newTextValue.trim() else intent.newTextValue)
                } else {
                    input
                }
            }

            is CompleteShopperAccountIntent.OnPasswordChanged -> updateInputs(intent.inputId) { input ->
                if (input is ShopperAttributeInput.Password) input.copy(textValue = intent.newTextValue) else input
            }

            is CompleteShopperAccountIntent.OnCheckBoxChanged -> updateInputs(intent.inputId) { input ->
                if (input is ShopperAttributeInput.CheckBox) input.copy(isChecked = intent.isChecked) else input
            }

            is CompleteShopperAccountIntent.OnDateChanged -> {
                // The picker is closed before the chosen date is written, in two separate state
                // updates.
                updateState { it.copy(showDatePicker = false) }
                updateInputs(intent.inputId) { input ->
                    if (input is ShopperAttributeInput.Date) input.copy(dateValue = intent.newDateValue) else input
                }
            }

            is CompleteShopperAccountIntent.OnLinkClicked ->
                handleExternalEvent(CompleteShopperAccountExternalEvent.DidLinkPressed(intent.url))

            CompleteShopperAccountIntent.OnScanPressed ->
                handleExternalEvent(CompleteShopperAccountExternalEvent.DidPressScan)

            // Tapping sign-up is the only path to account creation; signUp itself checks whether
            // it may run.
            CompleteShopperAccountIntent.OnSignUpPressed -> signUp()
        }
    }

    /**
     * An unknown id leaves every input unchanged, yet validity is still recomputed and the last
     * sign-up error is still cleared.
     */
    private fun updateInputs(inputId: String, change: (ShopperAttributeInput) -> ShopperAttributeInput) {
        updateState { state ->
            val inputs = state.inputs.map { if (it.id == inputId) change(it) else it }
            // A new edit clears the error of the previous sign-up attempt.
            state.copy(inputs = inputs, signUpEnabled = isValid(inputs), signUpError = null)
        }
    }

    /**
     * Runs in the caller's coroutine, so isSigningUp stays true for the whole request and is reset
     * at the end on every path.
     */
    private suspend fun signUp() {
        // Ignores a second tap while the first sign-up is in flight, and a form that is not valid.
        if (modelState.isSigningUp || !modelState.signUpEnabled) return
        // Marks the request as running and clears the last error and toast before any network
        // call.
        updateState { it.copy(isSigningUp = true, signUpError = null, toastAlertViewState = null) }
        val inputs = modelState.inputs
        val account = shopperAccountInteractor.getShopperAccount().asSuccess()
        // With no account to build on, the reducer is given no title and the loading flag is
        // dropped.
        if (account == null) {
            updateState(SignUpErrorStateReducer(this, null))
            updateState { it.copy(isSigningUp = false) }
            return
        }
        // The registration carries the password, which the account's own attributes never hold.
        val attributes = DefaultUpdateShopperAccountAttributesMapper.mapInputsToShopperAttributes(inputs, account)
            .copy(password = inputs.filterIsInstance<ShopperAttributeInput.Password>().firstOrNull()?.textValue)
        // Success emits DidCompleteShopperAccount; failure never leaves the screen.
        shopperAccountInteractor.createShopperAccount(attributes)
            .doOnSuccess { handleExternalEvent(CompleteShopperAccountExternalEvent.DidCompleteShopperAccount) }
            .doOnError { error ->
                if (error is Error.Request && error.statusCode == 409) {
                    // A request error with status 409 means the details belong to an existing
                    // account, so the shopper is offered sign-in instead of an inline error.
                    showAccountExistsDialog()
                } else {
                    // Any other failure goes to the reducer, with the request's title when the
                    // error is an Error.Request and null otherwise.
                    updateState(SignUpErrorStateReducer(this, (error as? Error.Request)?.title))
                }
            }
        // Reached after success or failure alike, so the button leaves its loading state either
        // way.
        updateState { it.copy(isSigningUp = false) }
    }

    /** The e-mail or phone belongs to an account already: offers to sign in to it instead. */
    private fun showAccountExistsDialog() {
        // Cancel and outside dismissal only close the dialog; the call to action goes to
        // goToLogin.
        showDialog(
            SwiftlyDialogViewState.ModalNoIcon(
                title = strings.string(Strings.common_error),
                description = strings.string(Strings.email_already_exists_error_subtitle),
                buttons = ModalButtonViewState.defaultButtons(
                    cancelButtonText = strings.string(Strings.common_cancel),
                    callToActionText = strings.string(Strings.email_already_exists_error_sign_in),
                    onCancel = ::dismissDialog,
                    onCallToAction = ::goToLogin,
                ),
                onDismissRequest = ::dismissDialog,
            ),
        )
    }

    private fun goToLogin() {
        dismissDialog()
        // Authentication is cleared before DidRequestedLogin is emitted, so the login flow starts
        // with no session.
        launchActive {
            sessionInteractor.clearAuthentication()
            handleExternalEvent(CompleteShopperAccountExternalEvent.DidRequestedLogin)
        }
    }

    /** Goes on without an account: only an anonymous session leaves the screen. */
    private fun skip(@Suppress("UNUSED_PARAMETER") id: String) {
        // While a skip is already in progress, further taps do nothing.
        if (modelState.isSettingUpAnonymous) return
        // Clears the previous failure so its alert disappears while the new attempt runs;
        // mapViewState shows a spinner in the meantime.
        updateState { it.copy(isSettingUpAnonymous = true, skipFailedWithUnauthenticatedReason = null) }
        launchActive {
            val status = sessionInteractor.setAnonymous()
            // The reason is kept only for Unauthenticated; any other status, including Anonymous,
            // clears it.
            updateState {
                it.copy(
                    isSettingUpAnonymous = false,
                    skipFailedWithUnauthenticatedReason = (status as? AuthenticationStatus.Unauthenticated)?.reason,
                )
            }
            // Only an anonymous session leaves the screen, and the preselected store is synced
            // first, as the code verification flow does after sign-in.
            if (status is AuthenticationStatus.Anonymous) {
                shopperAccountInteractor.syncPreSelectedStore()
                handleExternalEvent(CompleteShopperAccountExternalEvent.DidSkip)
            }
        }
    }

    /**
     * While attached, each non-empty scanned barcode becomes a text edit of the MANUAL_LOYALTY_ID
     * input; it goes through onIntent, so trimming and validation apply.
     */
    override fun onAttached(arguments: CompleteShopperAccountArguments) {
        super.onAttached(arguments)
        launchAttached {
            scanInteractor.barcodeState.collect { scanned ->
                if (scanned.isNotEmpty()) {
                    onIntent(CompleteShopperAccountIntent.OnTextChanged(MANUAL_LOYALTY_ID, scanned))
                    // Resets the shared barcode value so the same scan is not applied again; the
                    // empty value that follows is skipped by the check above.
                    scanInteractor.barcodeState.value = ""
                }
            }
        }
    }

    /**
     * Rebuilt from the model state; the top bar's trailing Skip text calls skip, and the back
     * arrow emits DidPressBack.
     */
    override fun mapViewState(currentState: CompleteShopperAccountModelState): CompleteShopperAccountViewState {
        val common = mapCommonState(currentState, viewModelDependencies.stringProvider)
        return CompleteShopperAccountViewState(
            commonViewState = if (currentState.isSettingUpAnonymous) common.copy(spinnerViewState = SwiftlySpinnerViewState()) else common,
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = strings.string(Strings.complete_shopper_account_title),
                    showBackButton = true,
                    trailingContent = listOf(TopBarTrailingContent.Text(strings.string(Strings.common_skip), ::skip)),
                    onBackPressed = { handleExternalEvent(CompleteShopperAccountExternalEvent.DidPressBack) },
                ),
            ),
            toastAlertViewState = currentState.toastAlertViewState,
            inputs = currentState.inputs,
            rewardsTermsButtonViewState = tertiaryButton(Strings.deals_terms_and_conditions_label),
            termsOfUseButtonViewState = tertiaryButton(Strings.account_settings_legal),
            signUpButtonViewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(strings.string(Strings.account_settings_save)),
                style = SwiftlyButtonStyle.Primary,
                state = when {
                    // Loading wins over Active: with isSigningUp and signUpEnabled both true, the
                    // button shows Loading.
                    currentState.isSigningUp -> SwiftlyButtonState.Loading
                    currentState.signUpEnabled -> SwiftlyButtonState.Active
                    else -> SwiftlyButtonState.Inactive
                },
                height = SwiftlyButtonHeight.Tall,
                onClick = { onIntent(CompleteShopperAccountIntent.OnSignUpPressed) },
            ),
            showDatePicker = currentState.showDatePicker,
            showSkipError = when (currentState.skipFailedWithUnauthenticatedReason) {
                // No stored reason means no skip alert.
                null -> null
                // UNKNOWN_ERROR is shown as a no-internet alert with a Wi-Fi icon; every other
                // reason gets the generic API error title and description.
                UnauthenticatedReason.UNKNOWN_ERROR ->
                    InContentAlertViewState.Error(title = strings.string(Strings.common_error_no_internet), icon = SemanticIcon.NoWifi)
                else -> InContentAlertViewState.Error(
                    title = strings.string(Strings.identity_skip_auth_api_error_title),
                    subtitle = strings.string(Strings.identity_skip_auth_api_error_description),
                )
            },
        )
    }

    /**
     * Builds an active, tall tertiary button labelled with the given string.
     */
    private fun tertiaryButton(text: Strings) = SwiftlyButtonViewState(
        content = SwiftlyButtonContent.Text(strings.string(text)),
        style = SwiftlyButtonStyle.Tertiary,
        state = SwiftlyButtonState.Active,
        height = SwiftlyButtonHeight.Tall,
    )

    /**
     * isValid always passes an empty initialInputs list to the mapper's check.
     */
    companion object {
        // The input id that scanned barcodes are written to.
        private const val MANUAL_LOYALTY_ID = "MANUAL_LOYALTY_ID"

        /** Sign-up is open once every required field is filled in validly and no field is invalid. */
        private fun isValid(inputs: List<ShopperAttributeInput>) =
            DefaultUpdateShopperAccountAttributesMapper.areInputsValid(inputs, initialInputs = emptyList())

        /** The registration fields with the values the account already holds. */
        fun prefillInputsFromAccount(
            inputs: List<ShopperAttributeInput>,
            account: ShopperAccount,
            state: CompleteShopperAccountModelState,
        ): CompleteShopperAccountModelState {
            // Maps the account's values onto the given fields, then enables sign-up only if the
            // prefilled form passes isValid.
            val prefilled = DefaultUpdateShopperAccountAttributesMapper.mapShopperAccountToInputs(inputs, account)
            return state.copy(inputs = prefilled, signUpEnabled = isValid(prefilled))
        }
    }
}
