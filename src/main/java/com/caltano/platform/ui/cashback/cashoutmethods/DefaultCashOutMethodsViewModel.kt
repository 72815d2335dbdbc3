/*
 * Drives the cash-out method screen. It loads the user's saved Venmo account and PayPal e-mail,
 * keeps a separate text input for each method, validates and saves the selected one, and in the
 * BALANCE flow then cashes out to it. UI intents enter through handleIntent, which either edits
 * model state or, for the main button, runs buttonClicked. buttonClicked chains the save and
 * cash-out Outcomes, logs telemetry at each step, and records progress in inputSaveState.
 * mapViewState turns the model state into one of three content states: Failed, CashOutSuccess or
 * the editable Content. flowType is copied from the arguments once, in onAttached.
 */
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
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import java.util.UUID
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
 * BALANCE flow also cashing out the balance to it.
 */
class DefaultCashOutMethodsViewModel(
    private val cashbackInteractor: DefaultCashbackInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher
) : BaseSwiftlyMviModel<CashOutMethodsModelState, CashOutMethodsArguments, CashOutMethodsIntent, CashOutMethodsViewState, CashOutMethodsExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = CashOutMethodsModelStateFactory(
        (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).loyaltyConfiguration.rebatesConfiguration
    ),
    dependencies = viewModelDependencies
), CashOutMethodsViewModel {

    /**
     * Picker intents only switch selectedPaymentMethod, so text typed for the other method is kept
     * and shown again when the user switches back.
     */
    override suspend fun handleIntent(state: CashOutMethodsModelState, intent: CashOutMethodsIntent) {
        when (intent) {
            CashOutMethodsIntent.OnVenmoPickerClicked -> updateState {
                copy(selectedPaymentMethod = PaymentMethod.VENMO)
            }

            CashOutMethodsIntent.OnPaypalPickerClicked -> updateState {
                copy(selectedPaymentMethod = PaymentMethod.PAYPAL)
            }

            is CashOutMethodsIntent.OnTextInputChanged -> updateState {
                copy(
                    isVenmoInputInvalid = false,
                    isPaypalInputInvalid = false,
                    venmoTextInput = if (selectedPaymentMethod == PaymentMethod.VENMO) intent.input else venmoTextInput,
                    paypalTextInput = if (selectedPaymentMethod == PaymentMethod.PAYPAL) intent.input else paypalTextInput
                )
            }

            // No state changes here; the event goes out as an external event. The only button that
            // sends this intent is the one on the CashOutSuccess content.
            CashOutMethodsIntent.FindMoreDealsClicked -> handleExternalEvent(
                CashOutMethodsExternalEvent.DidClickFindMoreDeals
            )

            // Passes the state snapshot taken when the intent was handled, and buttonClicked reads
            // the inputs, method and flowType from that snapshot.
            CashOutMethodsIntent.OnButtonClicked -> buttonClicked(state)
        }
    }

    /**
     * Validates the selected input, then saves it and, in BALANCE only, cashes out. Each outcome
     * is reported through toasts, telemetry and inputSaveState.
     */
    private suspend fun buttonClicked(state: CashOutMethodsModelState) {
        // Clears flags left over from an earlier attempt, so a stale error does not stay on screen
        // while the new input is checked.
        updateState { copy(isVenmoInputInvalid = false, isPaypalInputInvalid = false) }
        // Drops a leading "@", or keeps the whole input when there is none. This
        // trimmed value is what gets validated, saved and cashed out to. For PayPal the raw e-mail
        // is used unchanged.
        val venmoUserName = state.venmoTextInput.removePrefix("@")
        val paypalEmail = state.paypalTextInput
        when (state.selectedPaymentMethod) {
            PaymentMethod.VENMO -> {
                // Only its phoneValidator is used below. The e-mail and user-name regexes are read
                // statically.
                val venmoUserNameValidator = cashbackInteractor.venmoUserNameValidator
                // Venmo accepts an e-mail, a phone number or a 5 to 30 character user name
                if (!DefaultEmailValidator.emailRegex.matches(venmoUserName) &&
                    !venmoUserNameValidator.phoneValidator.isValidPhone(venmoUserName) &&
                    (venmoUserName.length !in 5..30 || !VenmoUserNameValidator.userNameRegex.matches(venmoUserName))
                ) {
                    // Worked case: "@abc" is trimmed to "abc", which is not an e-mail and is only
                    // 3 characters long. It therefore fails unless the phone validator accepts it,
                    // and the field is marked invalid.
                    updateState { copy(isVenmoInputInvalid = true) }
                    // The toast title is the method's input label rather than the generic error
                    // text.
                    showErrorToast(Strings.cashback_payment_method_venmo_input_label)
                    // Returning here leaves inputSaveState unchanged, so the button never enters
                    // Loading and no request is sent.
                    return
                }
            }

            // PayPal accepts only an e-mail that matches the shared regex. Phone numbers and user
            // names are rejected.
            PaymentMethod.PAYPAL ->
                if (!DefaultEmailValidator.emailRegex.matches(paypalEmail)) {
                    updateState { copy(isPaypalInputInvalid = true) }
                    showErrorToast(Strings.cashback_payment_method_paypal_input_label)
                    return
                }
        }

        // LOADING turns the button into its Loading state in mapViewState until the chain below
        // sets SUCCESS or FAILURE.
        updateState { copy(inputSaveState = InputSaveState.LOADING) }
        // Both requests are deferred lambdas. The cash-out lambda runs only after the save
        // succeeds, and only in the BALANCE flow.
        val updateMethodRequest = suspend {
            when (state.selectedPaymentMethod) {
                PaymentMethod.VENMO -> cashbackInteractor.updateVenmoCashbackAccount(venmoUserName)
                PaymentMethod.PAYPAL -> cashbackInteractor.updatePaypalCashbackEmail(paypalEmail)
            }
        }
        val cashOutRequest = suspend {
            when (state.selectedPaymentMethod) {
                PaymentMethod.VENMO -> cashbackInteractor.cashoutCashbackBalanceWithVenmo(venmoUserName)
                PaymentMethod.PAYPAL -> cashbackInteractor.cashoutCashbackBalanceWithPaypal(paypalEmail)
            }
        }
        // This label is used only as the method name in the telemetry events below.
        val cashoutMethod =
            when (state.selectedPaymentMethod) {
                PaymentMethod.VENMO -> "Venmo"
                PaymentMethod.PAYPAL -> "Paypal"
            }
        viewModelDependencies.telemetryLogger.logEvent(CashbackEmailSaveAttempt(cashoutMethod))
        // If the save fails, flatMapSuccess is skipped. The save-failure event is logged, and the
        // final doOnError shows the generic toast and sets FAILURE. No cash-out attempt is logged
        // in that case.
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
                // Flows other than BALANCE end the chain with success right after the save, so
                // doOnSuccess still runs.
                if (state.flowType != CashOutMethodsFlowType.BALANCE) {
                    Outcome.Success(Unit)
                } else {
                    viewModelDependencies.telemetryLogger.logEvent(CashbackBalanceCashoutAttempt(cashoutMethod))
                    // mapSuccess discards the cash-out payload, so both branches produce a Unit
                    // success. A cash-out failure is logged here and then reaches the same final
                    // doOnError as a save failure.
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
                // flowType comes from the snapshot, but the toast text below reads the live
                // modelState.
                val flowType = state.flowType
                // A toast appears only when updating methods. In BALANCE, SUCCESS instead
                // swaps the content to the CashOutSuccess view.
                if (flowType == CashOutMethodsFlowType.UPDATE) {
                    // An empty current account or e-mail picks the "saved" wording, and a
                    // non-empty one picks "updated". For example, an empty currentPaypalEmail
                    // gives the paypal saved alert.
                    val text = when (modelState.selectedPaymentMethod) {
                        PaymentMethod.VENMO -> {
                            if (modelState.currentVenmoAccount.isEmpty()) {
                                Strings.cashback_payment_method_venmo_saved_alert
                            } else {
                                Strings.cashback_payment_method_venmo_updated_alert
                            }
                        }

                        PaymentMethod.PAYPAL -> {
                            if (modelState.currentPaypalEmail.isEmpty()) {
                                Strings.cashback_payment_method_paypal_saved_alert
                            } else {
                                Strings.cashback_payment_method_paypal_updated_alert
                            }
                        }
                    }.let { strings ->
                        (viewModelDependencies.stringProvider).string(strings)
                    }
                    // Each success toast gets a fresh random id. Its tap action does nothing.
                    val toast = ToastAlertViewState.Success(
                        id = UUID.randomUUID().toString(),
                        titleSemanticText = SemanticText.Raw(text),
                        subtitleSemanticText = null,
                        icon = SemanticIcon.Check,
                        onTap = {}
                    )
                    showToastAlert(toast)
                }
                // Set in every flow after any toast. In BALANCE this switches the content to
                // CashOutSuccess, and in other flows the button returns to Active.
                updateState { copy(inputSaveState = InputSaveState.SUCCESS) }
            }
            .doOnError {
                // One generic error toast covers both a failed save and a failed cash-out.
                showErrorToast()
                // FAILURE makes the button show the retry icon with the error CTA, in the Failed
                // state.
                updateState { copy(inputSaveState = InputSaveState.FAILURE) }
            }
    }

    /**
     * Fetches the Venmo account and PayPal e-mail together through zipOutcomes and pairs them. The
     * Outcome it returns is the one zipOutcomes produced.
     */
    override suspend fun loadData(refreshData: Boolean): Outcome<*, *> {
        return zipOutcomes(
            { cashbackInteractor.getUserCashbackVenmoAccount() },
            { cashbackInteractor.getUserCashbackPaypalEmail() },
            ::Pair
        ).doOnSuccess { (venmoUserName, paypalEmail) ->
            updateState {
                // A null saved value becomes an empty string. On success both inputs are
                // overwritten, including any text already typed.
                copy(venmoTextInput = venmoUserName.orEmpty(), paypalTextInput = paypalEmail.orEmpty())
            }
        }
    }

    override fun mapViewState(currentState: CashOutMethodsModelState): CashOutMethodsViewState {
        val stringProvider = viewModelDependencies.stringProvider

        // Initialized counts as loading too, so the input stays disabled until the data load moves
        // past both states.
        val isLoading = (dataLoadState is LoadState.Loading) || (dataLoadState is LoadState.Initialized)
        // Becomes the input's supportingText below.
        val placeholderText =
            when (currentState.selectedPaymentMethod) {
                PaymentMethod.VENMO -> stringProvider.string(Strings.cashback_payment_method_venmo_input_hint)
                PaymentMethod.PAYPAL -> stringProvider.string(Strings.cashback_payment_method_paypal_input_hint)
            }
        // Becomes the input's label below.
        val inputHint =
            when (currentState.selectedPaymentMethod) {
                PaymentMethod.VENMO -> stringProvider.string(Strings.cashback_payment_method_venmo_input_label)
                PaymentMethod.PAYPAL -> stringProvider.string(Strings.cashback_payment_method_paypal_input_label)
            }
        val value =
            when (currentState.selectedPaymentMethod) {
                PaymentMethod.VENMO -> currentState.venmoTextInput
                PaymentMethod.PAYPAL -> currentState.paypalTextInput
            }
        // Only the selected method's flag is shown, so an error on the hidden method does not mark
        // the visible field.
        val inputError = when (currentState.selectedPaymentMethod) {
            PaymentMethod.VENMO -> currentState.isVenmoInputInvalid
            PaymentMethod.PAYPAL -> currentState.isPaypalInputInvalid
        }

        // After a failed save the label becomes a retry icon with the common error CTA. Otherwise
        // the BALANCE flow always shows the cash-out label. Outside it, the label is
        // "save" when the selected method has no existing value and "update" when it has one.
        val warningContent = when (currentState.inputSaveState) {
            InputSaveState.FAILURE -> {
                // A leading refresh icon beside the common error CTA text marks the button as a
                // retry.
                val retryIcon = SwiftlyButtonIcon(SemanticIcon.Refresh, SwiftlyIconOrientation.Leading)
                val errorText = stringProvider.string(Strings.common_error_cta)
                SwiftlyButtonContent.IconWithText(retryIcon, errorText)
            }

            else -> {
                // Worked case: in UPDATE with VENMO selected, an empty currentVenmoAccount gives
                // the save label and "alice" gives the update label. In BALANCE the cash-out label
                // wins no matter what values are present.
                val textKey = when {
                    currentState.flowType == CashOutMethodsFlowType.BALANCE -> {
                        Strings.cashback_payment_method_cashout_button
                    }

                    currentState.selectedPaymentMethod == PaymentMethod.VENMO && currentState.currentVenmoAccount.isEmpty() -> {
                        Strings.cashback_payment_method_save_button
                    }

                    currentState.selectedPaymentMethod == PaymentMethod.PAYPAL && currentState.currentPaypalEmail.isEmpty() -> {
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

        // Returns null for Venmo when the rebates configuration disables Venmo cash-out. PayPal
        // always gets a segment, marked selected when it is the current method.
        fun getSegmentViewState(method: PaymentMethod): SwiftlySegmentViewState? {
            if (method == PaymentMethod.VENMO && (viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl)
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
                internalStyle = SegmentStyle.Image(SwiftlyImageSource.Semantic(images)),
                selected = currentState.selectedPaymentMethod == method
            )
        }

        // Segments follow the enum order of PaymentMethod. With Venmo disabled only the PayPal
        // segment remains.
        val segments = PaymentMethod.entries.mapNotNull(::getSegmentViewState)

        // A common error takes priority over every other content state in the when below.
        val errorStateAlert = currentState.commonState.error

        // The back button in the top bar calls navigateBack directly instead of sending an intent.
        val screenViewState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = stringProvider.string(Strings.cashback_payment_method_topbar),
                showBackButton = true,
                onBackPressed = ::navigateBack
            )
        )

        val contentState: CashOutMethodsContentState = when {
            errorStateAlert != null -> {
                val emptyStateViewState = errorStateAlert.asEmptyStateDisplayError(stringProvider)
                    .emptyStateViewState
                CashOutMethodsContentState.Failed(
                    emptyStateViewState = emptyStateViewState
                )
            }

            // Reached only after a successful save and cash-out in BALANCE, and only while no
            // common error is set.
            currentState.flowType == CashOutMethodsFlowType.BALANCE &&
                currentState.inputSaveState == InputSaveState.SUCCESS -> {
                // The description formats the raw text input, so a Venmo entry keeps any leading
                // "@" that was stripped before the request.
                val description = if (currentState.selectedPaymentMethod == PaymentMethod.VENMO) {
                    stringProvider.formatted(Strings.cashout_methods_venmo_cashout_success_empty_state, currentState.venmoTextInput)
                } else {
                    stringProvider.formatted(Strings.cashback_balance_cashout_success_empty_state, currentState.paypalTextInput)
                }

                val emptyStateViewState = SwiftlyEmptyStateViewState(
                    icon = SemanticIcon.Wallet,
                    iconColor = SemanticColor.AccentsAccent,
                    text = description
                )
                val text = stringProvider.string(Strings.cashback_balance_cashout_success_button)
                // Shows the wallet empty state with a primary tall button that sends
                // FindMoreDealsClicked.
                CashOutMethodsContentState.CashOutSuccess(
                    emptyStateViewState = emptyStateViewState,
                    findMoreDealsButtonViewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(text),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        onClick = { onIntent(CashOutMethodsIntent.FindMoreDealsClicked) }
                    )
                )
            }

            else -> {
                // The picker appears only when at least two segments exist. With Venmo disabled,
                // segments has one entry and no control is shown.
                val segmentedControlViewState = if (segments.size > 1) {
                    SwiftlySegmentedControlViewState(
                        segments = segments,
                        selectedSegmentId = currentState.selectedPaymentMethod.name,
                        skeleton = false,
                        onTapped = { segmentId ->
                            onIntent(
                                if (segmentId == PaymentMethod.VENMO.name) CashOutMethodsIntent.OnVenmoPickerClicked
                                else CashOutMethodsIntent.OnPaypalPickerClicked
                            )
                        }
                    )
                } else {
                    null
                }
                CashOutMethodsContentState.Content(
                    paymentMethodControlViewState = segmentedControlViewState,
                    textInputViewState = if (isLoading) {
                        SwiftlyTextInputViewState.Disabled(
                            label = inputHint,
                            text = value,
                            supportingText = placeholderText
                        )
                    } else if (inputError) {
                        SwiftlyTextInputViewState.Error(
                            label = inputHint,
                            text = value,
                            supportingText = placeholderText
                        )
                    } else {
                        SwiftlyTextInputViewState.Default(
                            label = inputHint,
                            text = value,
                            supportingText = placeholderText,
                            autofillType = if (currentState.selectedPaymentMethod == PaymentMethod.PAYPAL) {
                                SwiftlyAutofillType.Email
                            } else {
                                null
                            }
                        )
                    },
                    onTextInputChanged = { onIntent(CashOutMethodsIntent.OnTextInputChanged(it)) },
                    buttonViewState = SwiftlyButtonViewState(
                        content = warningContent,
                        style = SwiftlyButtonStyle.Primary,
                        state = when (currentState.inputSaveState) {
                            // The button spins while the requests run.
                            InputSaveState.LOADING -> SwiftlyButtonState.Loading
                            InputSaveState.SUCCESS -> SwiftlyButtonState.Active
                            InputSaveState.FAILURE -> SwiftlyButtonState.Failed
                            // Before the first click inputSaveState is null, so the button starts
                            // active.
                            null -> SwiftlyButtonState.Active
                        },
                        height = SwiftlyButtonHeight.Tall,
                        onClick = { onIntent(CashOutMethodsIntent.OnButtonClicked) }
                    )
                )
            }
        }

        // The common view state is mapped separately from the screen's own content.
        return CashOutMethodsViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            commonScreenViewState = screenViewState,
            contentState = contentState
        )
    }

    /**
     * The base class handles the arguments first. The wereArgsInitialised flag then keeps later
     * attaches from resetting flowType.
     */
    override fun onAttached(args: CashOutMethodsArguments) {
        super.onAttached(args)
        if (modelState.wereArgsInitialised.not()) {
            updateState { copy(wereArgsInitialised = true, flowType = args.flowType) }
        }
    }

    /**
     * Defaults to the common error text. Callers pass an input label to point at the invalid field
     * instead.
     */
    private fun showErrorToast(
        genericError: Strings = Strings.common_error
    ) {
        val text = (viewModelDependencies.stringProvider).string(genericError)
        // Error toasts use a fresh random id, a leading error icon and no trailing action.
        val toast = ToastAlertViewState.Error(
            id = UUID.randomUUID().toString(),
            titleSemanticText = SemanticText.Raw(text),
            subtitleSemanticText = null,
            leadingIcon = SemanticIcon.Error,
            trailingIcon = null,
            onTrailingIconClicked = null
        )
        showToastAlert(toast)
    }
}
