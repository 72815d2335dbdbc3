package com.caltano.platform.ui.cashback.cashoutmethods

import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.CashbackBalanceCashoutAttempt
import com.caltano.platform.framework.log.CashbackBalanceCashoutFailure
import com.caltano.platform.framework.log.CashbackEmailSaveAttempt
import com.caltano.platform.framework.log.CashbackEmailSaveFailure
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.errors.asEmptyStateDisplayError
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.framework.outcome.zipOutcomes
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SegmentStyle
import com.caltano.platform.ui.componentCore.SwiftlyAutofillType
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlySegmentViewState
import com.caltano.platform.ui.componentCore.SwiftlySegmentedControlViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.util.email.DefaultEmailValidator
import com.caltano.platform.util.venmo.VenmoUserNameValidator
import kotlin.Pair
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Screen model for choosing Venmo or PayPal, validating the entered account, saving it, and in the
 * BALANCE_CASHOUT flow also cashing out the balance to it.
 */
class DefaultCashOutMethodsViewModel(
    private val cashbackInteractor: DefaultCashbackInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher
) : BaseSwiftlyMviModel(
    singleThreadDispatcher = singleThreadDispatcher,
    initialState = CashOutMethodsModelStateFactory(
        (viewModelDependencies.appConfiguration as AppConfigurationProviderImpl).loyaltyConfiguration.rebatesConfiguration
    ),
    dependencies = viewModelDependencies
), CashOutMethodsViewModel {

    override suspend fun handleIntent(state: CashOutMethodsModelState, intent: CashOutMethodsIntent) {
        when (intent) {
            CashOutMethodsIntent.OnVenmoPickerClicked -> updateState {
                copy(selectedMethod = PaymentMethod.VENMO)
            }

            CashOutMethodsIntent.OnPaypalPickerClicked -> updateState {
                copy(selectedMethod = PaymentMethod.PAYPAL)
            }

            is CashOutMethodsIntent.OnTextInputChanged -> updateState {
                // Text goes only into the selected method's field, so each method keeps its own
                // input across segment switches.
                copy(
                    inputError = false,
                    venmoUserName = if (selectedMethod == PaymentMethod.VENMO) intent.input else venmoUserName,
                    paypalEmail = if (selectedMethod == PaymentMethod.PAYPAL) intent.input else paypalEmail
                )
            }

            CashOutMethodsIntent.FindMoreDealsClicked -> handleExternalEvent(
                CashOutMethodsExternalEvent.DidClickFindMoreDeals
            )

            CashOutMethodsIntent.OnButtonClicked -> buttonClicked(state)
        }
    }

    private suspend fun buttonClicked(state: CashOutMethodsModelState) {
        // Clears both flags before validating, so a corrected input does not keep showing the
        // previous error.
        updateState { copy(inputError = false, emailInputError = false) }
        // Keeps only the text before the first "@", or the whole input when there is none. This
        // trimmed value is what gets validated, saved and cashed out to. For PayPal the raw e-mail
        // is used unchanged.
        val venmoUserName = state.venmoUserName.substringBefore("@")
        val paypalEmail = state.paypalEmail
        when (state.selectedMethod) {
            PaymentMethod.VENMO -> {
                // The input passes if it matches any one of the three forms. Failing validation
                // returns before LOADING is set, so no request is sent.
                val venmoUserNameValidator = cashbackInteractor.venmoUserNameValidator
                // Venmo accepts an e-mail, a phone number or a 5 to 30 character user name
                if (!DefaultEmailValidator.emailRegex.matches(venmoUserName) &&
                    !venmoUserNameValidator.phoneValidator.isValidPhone(venmoUserName) &&
                    (venmoUserName.length !in 5..30 || !VenmoUserNameValidator.userNameRegex.matches(venmoUserName))
                ) {
                    updateState { copy(inputError = true) }
                    showErrorToast(Strings.cashback_payment_method_venmo_input_label)
                    return
                }
            }

            // PayPal accepts only an e-mail address.
            PaymentMethod.PAYPAL ->
                if (!DefaultEmailValidator.emailRegex.matches(paypalEmail)) {
                    updateState { copy(emailInputError = true) }
                    showErrorToast(Strings.cashback_payment_method_paypal_input_label)
                    return
                }
        }

        // Set before the requests so the button renders as Loading until the outcome sets SUCCESS
        // or FAILURE.
        updateState { copy(inputState = InputSaveState.LOADING) }
        // Both requests are deferred lambdas. The cash-out lambda runs only after the save
        // succeeds, and only in the BALANCE_CASHOUT flow.
        val updateMethodRequest = suspend {
            when (state.selectedMethod) {
                PaymentMethod.VENMO -> cashbackInteractor.updateVenmoCashbackAccount(venmoUserName)
                PaymentMethod.PAYPAL -> cashbackInteractor.updatePaypalCashbackEmail(paypalEmail)
            }
        }
        val cashOutRequest = suspend {
            when (state.selectedMethod) {
                PaymentMethod.VENMO -> cashbackInteractor.cashoutCashbackBalanceWithVenmo(venmoUserName)
                PaymentMethod.PAYPAL -> cashbackInteractor.cashoutCashbackBalanceWithPaypal(paypalEmail)
            }
        }
        // This label is attached to every attempt and failure telemetry event below.
        val cashoutMethod =
            when (state.selectedMethod) {
                PaymentMethod.VENMO -> "Venmo"
                PaymentMethod.PAYPAL -> "Paypal"
            }
        viewModelDependencies.telemetryLogger.logEvent(CashbackEmailSaveAttempt(cashoutMethod))
        // The save always runs first. If it fails, no cash-out is attempted, and only the save
        // failure is logged.
        updateMethodRequest()
            .doOnError { error ->
                viewModelDependencies.telemetryLogger.logEvent(
                    CashbackEmailSaveFailure(
                        error.parseErrorForAnalytics(),
                        cashoutMethod
                    )
                )
            }
            .flatMapSuccess {
                // Outside the balance cash-out flow, a successful save is the whole operation.
                if (state.screenState != CashOutMethodsFlowType.BALANCE_CASHOUT) {
                    Outcome.Success(Unit)
                } else {
                    viewModelDependencies.telemetryLogger.logEvent(CashbackBalanceCashoutAttempt(cashoutMethod))
                    // mapSuccess drops the cash-out result so both branches yield Unit.
                    cashOutRequest()
                        .mapSuccess { }
                        .doOnError { error ->
                            viewModelDependencies.telemetryLogger.logEvent(
                                CashbackBalanceCashoutFailure(
                                    error.parseErrorForAnalytics(),
                                    cashoutMethod
                                )
                            )
                        }
                }
            }
            .doOnSuccess {
                // The flow type comes from the state captured at the click. The toast text below
                // reads the current modelState instead.
                val screenState = state.screenState
                // A toast appears only when updating methods. In BALANCE_CASHOUT, SUCCESS instead
                // swaps the content to the CashOutSuccess view.
                if (screenState == CashOutMethodsFlowType.UPDATE_METHODS) {
                    val text = when (modelState.selectedMethod) {
                        PaymentMethod.VENMO -> {
                            // An empty existing value means this is a first save, so the "saved"
                            // wording is used. Otherwise the "updated" wording is used.
                            if (modelState.existingVenmoUserName.isEmpty()) {
                                Strings.cashback_payment_method_venmo_saved_alert
                            } else {
                                Strings.cashback_payment_method_venmo_updated_alert
                            }
                        }

                        PaymentMethod.PAYPAL -> {
                            if (modelState.existingPaypalEmail.isEmpty()) {
                                Strings.cashback_payment_method_paypal_saved_alert
                            } else {
                                Strings.cashback_payment_method_paypal_updated_alert
                            }
                        }
                    }.let { strings ->
                        (viewModelDependencies.swiftlyStringProvider as AndroidSwiftlyStringProvider).string(strings)
                    }
                    val toast = ToastAlertViewState.Success(
                        heading = text
                    )
                    showToastAlert(toast)
                }
                updateState { copy(inputState = InputSaveState.SUCCESS) }
            }
            .doOnError {
                // Any failure, from either the save or the cash-out, shows the generic
                // common_error toast. FAILURE turns the button into a retry button.
                showErrorToast()
                updateState { copy(inputState = InputSaveState.FAILURE) }
            }
    }

    /**
     * Both fetches must succeed before either field is filled. They fill the editable fields, not
     * the existing* values.
     */
    override suspend fun loadData(refreshData: Boolean): Outcome<Any, Error> {
        return zipOutcomes(
            { cashbackInteractor.getUserCashbackVenmoAccount() },
            { cashbackInteractor.getUserCashbackPaypalEmail() },
            ::Pair
        ).doOnSuccess { (venmoUserName, paypalEmail) ->
            updateState {
                copy(venmoUserName = venmoUserName, paypalEmail = paypalEmail)
            }
        }
    }

    override fun mapViewState(currentState: CashOutMethodsModelState): CashOutMethodsViewState {
        val stringProvider = viewModelDependencies.swiftlyStringProvider as AndroidSwiftlyStringProvider

        // Initialized counts as loading, so the input stays disabled until the first load
        // finishes.
        val isLoading = (dataLoadState is LoadState.Loading) || (dataLoadState is LoadState.Initialized)
        val placeholderText =
            when (currentState.selectedMethod) {
                PaymentMethod.VENMO -> stringProvider.string(Strings.cashback_payment_method_venmo_input_hint)
                PaymentMethod.PAYPAL -> stringProvider.string(Strings.cashback_payment_method_paypal_input_hint)
            }
        val inputHint =
            when (currentState.selectedMethod) {
                PaymentMethod.VENMO -> stringProvider.string(Strings.cashback_payment_method_venmo_input_label)
                PaymentMethod.PAYPAL -> stringProvider.string(Strings.cashback_payment_method_paypal_input_label)
            }
        val value =
            when (currentState.selectedMethod) {
                PaymentMethod.VENMO -> currentState.venmoUserName
                PaymentMethod.PAYPAL -> currentState.paypalEmail
            }
        // Each method keeps its own error flag, so switching segments shows only that method's
        // error.
        val inputError = when (currentState.selectedMethod) {
            PaymentMethod.VENMO -> currentState.inputError
            PaymentMethod.PAYPAL -> currentState.emailInputError
        }

        // After a failed save the label becomes a retry icon with the common error CTA. Otherwise
        // the BALANCE_CASHOUT flow always shows the cash-out label. Outside it, the label is
        // "save" when the selected method has no existing value and "update" when it has one.
        val warningContent = when (currentState.inputState) {
            InputSaveState.FAILURE -> {
                val retryIcon = SwiftlyButtonIcon(SemanticIcon.Refresh, SwiftlyIconOrientation.Leading)
                val errorText = stringProvider.string(Strings.common_error_cta)
                SwiftlyButtonContent.IconWithText(retryIcon, errorText)
            }

            else -> {
                val textKey = when {
                    currentState.screenState == CashOutMethodsFlowType.BALANCE_CASHOUT -> {
                        Strings.cashback_payment_method_cashout_button
                    }

                    currentState.selectedMethod == PaymentMethod.VENMO && currentState.existingVenmoUserName.isEmpty() -> {
                        Strings.cashback_payment_method_save_button
                    }

                    currentState.selectedMethod == PaymentMethod.PAYPAL && currentState.existingPaypalEmail.isEmpty() -> {
                        Strings.cashback_payment_method_save_button
                    }

                    else -> {
                        Strings.cashback_payment_method_update_button
                    }
                }
                val button = stringProvider.string(textKey)
                SwiftlyButtonContent.Text(button)
            }
        }

        fun getSegmentViewState(method: PaymentMethod): SwiftlySegmentViewState? {
            // Venmo is dropped when venmoCashoutEnabled is false. PayPal is always offered.
            if (method == PaymentMethod.VENMO && (viewModelDependencies.appConfiguration as AppConfigurationProviderImpl)
                    .loyaltyConfiguration.rebatesConfiguration.venmoCashoutEnabled.not()
            ) {
                return null
            }
            val images = when (method) {
                PaymentMethod.VENMO -> SemanticImage.Venmo
                PaymentMethod.PAYPAL -> SemanticImage.Paypal
            }
            return SwiftlySegmentViewState(
                id = method.name,
                mode = SegmentStyle.Image(SwiftlyImageSource.Semantic(images)),
                isSelected = currentState.selectedMethod == method
            )
        }

        // Segment order follows PaymentMethod.entries.
        val segments = PaymentMethod.entries.mapNotNull(::getSegmentViewState)

        val errorStateAlert = currentState.errorState.error

        val screenViewState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = stringProvider.string(Strings.cashback_payment_method_topbar),
                hasBottomBorder = true,
                onBackClick = ::onBackButtonClicked
            )
        )

        val contentState: CashOutMethodsContentState = when {
            // An error state takes priority over the cash-out success and the normal content.
            errorStateAlert != null -> {
                val emptyStateViewState = errorStateAlert.asEmptyStateDisplayError(stringProvider)
                    .emptyStateViewState
                CashOutMethodsContentState.Failed(
                    view = emptyStateViewState
                )
            }

            // Reached only after a successful balance cash-out, because SUCCESS is set only at the
            // end of buttonClicked.
            currentState.screenState == CashOutMethodsFlowType.BALANCE_CASHOUT &&
                currentState.inputState == InputSaveState.SUCCESS -> {
                val description = if (currentState.selectedMethod == PaymentMethod.VENMO) {
                    stringProvider.formatted(Strings.cashout_methods_venmo_cashout_success_empty_state, currentState.venmoUserName)
                } else {
                    stringProvider.formatted(Strings.cashback_balance_cashout_success_empty_state, currentState.paypalEmail)
                }

                val emptyStateViewState = SwiftlyEmptyStateViewState(
                    icon = SemanticIcon.Wallet,
                    iconTintColor = SemanticColor.AccentsAccent,
                    description = description
                )
                val text = stringProvider.string(Strings.cashback_balance_cashout_success_button)
                CashOutMethodsContentState.CashOutSuccess(
                    view = emptyStateViewState,
                    cta = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(text),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        onClick = ::onFindMoreDealsButtonClicked
                    )
                )
            }

            else -> {
                // With a single segment (Venmo disabled), no picker is shown.
                val segmentedControlViewState = if (segments.size > 1) {
                    SwiftlySegmentedControlViewState(
                        segments = segments,
                        selectedSegmentId = currentState.selectedMethod.name,
                        extraPadding = false,
                        onSegmentSelected = ::onSegmentTapped
                    )
                } else {
                    null
                }
                CashOutMethodsContentState.Content(
                    segmentedControlState = segmentedControlViewState,
                    input = if (isLoading) {
                        // Precedence is disabled while loading, then error, then the normal input.
                        SwiftlyTextInputViewState.Disabled(
                            placeholder = placeholderText,
                            text = value,
                            inputHint = inputHint
                        )
                    } else if (inputError) {
                        SwiftlyTextInputViewState.Error(
                            placeholder = placeholderText,
                            text = value,
                            inputHint = inputHint
                        )
                    } else {
                        SwiftlyTextInputViewState.Default(
                            placeholder = placeholderText,
                            text = value,
                            inputHint = inputHint,
                            autofillType = if (currentState.selectedMethod == PaymentMethod.PAYPAL) {
                                SwiftlyAutofillType.Email
                            } else {
                                null
                            }
                        )
                    },
                    onTextInputChange = ::onTextInputChanged,
                    saveButtonViewState = SwiftlyButtonViewState(
                        content = warningContent,
                        style = SwiftlyButtonStyle.Primary,
                        state = when (currentState.inputState) {
                            InputSaveState.LOADING -> SwiftlyButtonState.Loading
                            InputSaveState.SUCCESS -> SwiftlyButtonState.Active
                            InputSaveState.FAILURE -> SwiftlyButtonState.Failed
                            // Before the first click inputState is null, so the button starts
                            // active.
                            null -> SwiftlyButtonState.Active
                        },
                        height = SwiftlyButtonHeight.Tall,
                        onClick = ::onButtonClicked
                    )
                )
            }
        }

        return CashOutMethodsViewState(
            commonState = mapCommonState(currentState, viewModelDependencies.swiftlyStringProvider),
            screenState = screenViewState,
            contentState = contentState
        )
    }

    override fun onAttached(args: CashOutMethodsArguments) {
        super.onAttached(args)
        // The flow type is taken from the arguments only before the model is initialized, so
        // attaching again keeps the existing state.
        if (modelState.initialized.not()) {
            updateState { copy(screenState = args.screenState) }
        }
    }

    /**
     * Defaults to the generic error string when no specific message is given.
     */
    private suspend fun showErrorToast(
        genericError: Strings = Strings.common_error
    ) {
        val text = (viewModelDependencies.swiftlyStringProvider as AndroidSwiftlyStringProvider).string(genericError)
        val toast = ToastAlertViewState.Error(
            heading = text
        )
        showToastAlert(toast)
    }
}
