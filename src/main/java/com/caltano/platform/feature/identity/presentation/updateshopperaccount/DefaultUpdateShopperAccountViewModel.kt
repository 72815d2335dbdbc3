/*
 * Backs an editable shopper-account form. loadData fetches the account and the UPDATE input-field
 * definitions and maps them into state inputs. Text and date intents rewrite the matching input
 * and enable saving. Save re-fetches the account, merges the edited inputs and sends the update,
 * then goes back on success or shows a toast or dialog on failure. While attached, scanned
 * barcodes are fed in as text edits, and conflict dialogs send their button presses back through
 * onIntent into handleIntent.
 */
package com.caltano.platform.feature.identity.presentation.updateshopperaccount

import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.framework.scan.DefaultScanInteractor
import com.caltano.platform.net.client.error.ErrorResponseThrowable
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlinx.coroutines.CoroutineDispatcher

class DefaultUpdateShopperAccountViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val scanInteractor: DefaultScanInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    private val accountAttributesMapper: DefaultUpdateShopperAccountAttributesMapper,
) : BaseSwiftlyMviModel<UpdateShopperAccountModelState, UpdateShopperAccountArguments, UpdateShopperAccountIntent, UpdateShopperAccountViewState, ExternalEvent>(
    singleThreadDispatcher,
    UpdateShopperAccountModelStateFactory,
    viewModelDependencies
), UpdateShopperAccountViewModel {
    internal var cachedInputs: List<ShopperAttributeInput> = emptyList()

    /**
     * Every branch either edits model state, emits an external event, or starts the save flow;
     * only the login-confirmed branch launches its own coroutine.
     */
    override suspend fun handleIntent(
        state: UpdateShopperAccountModelState,
        intent: UpdateShopperAccountIntent
    ) {
        when (intent) {
            is UpdateShopperAccountIntent.OnDateChanged -> {
                // The picker is closed in its own update before the new value is written, so it
                // closes even if no input matches the id.
                updateState { it.copy(showDatePicker = false) }
                // update the state for the specific date input
                val updatedInputs = modelState.inputs.map { input ->
                    if (input.id == intent.inputId && input is ShopperAttributeInput.Date) {
                        // Only a Date input with the matching id is replaced; a Text input with
                        // the same id is left unchanged.
                        input.copy(dateValue = intent.newDateValue)
                    } else {
                        input
                    }
                }
                // Any edit enables saving, even one that sets the same value again; nothing in
                // this class sets updateEnabled back to false.
                updateState { it.copy(inputs = updatedInputs, updateEnabled = true) }
            }

            is UpdateShopperAccountIntent.OnTextChanged -> {
                // update the state for the specific input
                val updatedInputs = modelState.inputs.map { inputField ->
                    if (inputField.id == intent.inputId && inputField is ShopperAttributeInput.Text) {
                        // The trim flag is applied on every change, e.g. " 123 " is stored as
                        // "123", so a trimmed field never holds leading or trailing whitespace,
                        // even while typing.
                        val input = if (inputField.trim) {
                            intent.newTextValue.trim()
                        } else {
                            intent.newTextValue
                        }
                        inputField.copy(textValue = input)
                    } else {
                        inputField
                    }
                }
                updateState { it.copy(inputs = updatedInputs, updateEnabled = true) }
            }

            UpdateShopperAccountIntent.OnSavePressed -> {
                updateShopperAccount()
            }

            UpdateShopperAccountIntent.OnShowDatePickerPressed -> {
                updateState { it.copy(showDatePicker = true) }
            }

            UpdateShopperAccountIntent.OnDatePickerDismissed -> {
                updateState { it.copy(showDatePicker = false) }
            }

            is UpdateShopperAccountIntent.OnScanPressed -> {
                handleExternalEvent(UpdateShopperAccountExternalEvent.DidPressScan)
            }

            // clearAuthentication runs before DidRequestedLogin is emitted, so the login flow
            // starts from a cleared session.
            UpdateShopperAccountIntent.OnGoToLoginWithExistingAccountConfirmed -> launchActive {
                sessionInteractor.clearAuthentication()
                handleExternalEvent(UpdateShopperAccountExternalEvent.DidRequestedLogin)
            }

            UpdateShopperAccountIntent.OnGoToLoginWithExistingAccountSkipped -> {
                dismissDialog()
                // isUpdating is reset here as well as at the end of the save flow.
                updateState { it.copy(isUpdating = false) }
            }
        }
    }

    /**
     * The chain runs fetch, merge, then update; a failed fetch skips the update and goes straight
     * to doOnError.
     */
    private suspend fun updateShopperAccount() {
        // prevent reentry after "Save" CTA is pressed
        if (modelState.isUpdating) return

        // While isUpdating is true, mapViewState shows the save button as Loading, and the guard
        // above ignores further presses.
        updateState { it.copy(isUpdating = true) }
        // forceRefresh makes the merge use the latest server account rather than a cached one; a
        // successful fetch with a null account makes the !! throw.
        shopperAccountInteractor.getShopperAccount(forceRefresh = true)
            .flatMapSuccess { account ->
                // merge the edited inputs into the freshly fetched shopper account
                val shopperAttributes = DefaultUpdateShopperAccountAttributesMapper.mapInputsToShopperAttributes(
                    inputs = modelState.inputs,
                    mergeWith = account!!
                )

                // This update result becomes the outcome that doOnSuccess and doOnError act on.
                shopperAccountInteractor.updateShopperAccount(shopperAttributes)
            }.doOnSuccess {
                // Leaving the screen happens only after a successful update; isUpdating is still
                // cleared below.
                handleExternalEvent(CommonExternalEvent.DidPressBack())
            }.doOnError { error ->
                updateToastAlertViewState(error = error)
            }
            .also {
                // also runs after both success and failure, so the save button always leaves the
                // Loading state once the call returns.
                updateState { it.copy(isUpdating = false) }
            }
    }

    private fun updateToastAlertViewState(error: Error) {
        when (error) {
            is Error.Request -> {
                // Only a 409 with one of these two error codes opens a dialog; any other Request
                // error gets the generic toast without the server message.
                if (error.statusCode == 409 && error.errorCode == "phone_already_exists") {
                    showPhoneAlreadyExistMessage()
                } else if (error.statusCode == 409 && error.errorCode == "email_already_exists") {
                    // The string provider is assumed to be an AndroidSwiftlyStringProvider;
                    // another implementation would make this cast throw, here and in every other
                    // lookup.
                    val strings = viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider
                    val title = strings.string(Strings.common_error)
                    val description = strings.string(Strings.email_already_exists_error_subtitle)
                    val button1Text = strings.string(Strings.email_already_exists_error_sign_in)
                    val button2Text = strings.string(Strings.common_cancel)

                    // Cancel and dismiss both route to skipLogin and the call to action routes to
                    // goToLogin, so every dialog outcome returns through handleIntent.
                    val modalButtons = ModalButtonViewState.defaultButtons(cancelButtonText = button2Text, callToActionText = button1Text, onCancel = ::skipLogin, onCallToAction = ::goToLogin)
                    showDialog(
                        dialogViewState = SwiftlyDialogViewState.ModalNoIcon(
                            title = title,
                            description = description,
                            buttons = modalButtons,
                            onDismissRequest = ::skipLogin
                        )
                    )

                    // Any toast left from an earlier attempt is cleared so it does not show
                    // alongside the dialog.
                    updateState { it.copy(toastAlertViewState = null) }
                } else {
                    showErrorToast(errorDescription = null)
                }
            }

            is Error.Unknown -> {
                // errors coming from an HTTP response are checked for a conflict first
                if (error.cause is ErrorResponseThrowable) {
                    // Any 409 wrapped this way opens the phone dialog, whichever field caused the
                    // conflict; other statuses use the cause message as the toast title.
                    if ((error.cause as ErrorResponseThrowable).httpStatusCode == 409) {
                        showPhoneAlreadyExistMessage()
                    } else {
                        showErrorToast(errorDescription = error.cause?.message)
                    }
                } else {
                    showErrorToast(errorDescription = null)
                }
            }

            else -> {
                showErrorToast(errorDescription = null)
            }
        }
    }

    /**
     * A null description falls back to the common_error string, e.g. showErrorToast(null) shows
     * that generic title.
     */
    private fun showErrorToast(errorDescription: String?) {
        updateState { state ->
            state.copy(
                toastAlertViewState = InContentAlertViewState.Error(
                    title = errorDescription
                        ?: (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.common_error)
                )
            )
        }
    }

    /**
     * Builds the same sign-in or cancel dialog as the email conflict, but with the phone-number
     * title and description.
     */
    private fun showPhoneAlreadyExistMessage() {
        val strings = viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider
        val title = strings.string(Strings.auth_phone_number_edit_title)
        val description = strings.string(Strings.auth_phone_number_edit_description)
        val button1Text = strings.string(Strings.email_already_exists_error_sign_in)
        val button2Text = strings.string(Strings.common_cancel)

        val modalButtons = ModalButtonViewState.defaultButtons(cancelButtonText = button2Text, callToActionText = button1Text, onCancel = ::skipLogin, onCallToAction = ::goToLogin)
        showDialog(
            dialogViewState = SwiftlyDialogViewState.ModalNoIcon(
                title = title,
                description = description,
                buttons = modalButtons,
                onDismissRequest = ::skipLogin
            )
        )

        updateState { it.copy(toastAlertViewState = null) }
    }

    /**
     * Input fields are fetched only after the account fetch succeeds; either failure shows the
     * generic toast, and the function still returns Success.
     */
    private suspend fun getShopperAccountInputs(): Outcome<Unit, Nothing> {
        shopperAccountInteractor.getShopperAccount().doOnSuccess { shopperAccount ->
            shopperAccountInteractor.getShopperAttributesInputFields(ShopperAttributeInput.AttributesUsage.UPDATE)
                .mapSuccess { inputFields ->
                    updateState { state ->
                        state.copy(inputs = DefaultUpdateShopperAccountAttributesMapper.mapShopperAccountToInputs(inputFields, shopperAccount))
                    }
                }.doOnError {
                    showErrorToast(errorDescription = null)
                }
        }.doOnError {
            showErrorToast(errorDescription = null)
        }
        return Outcome.Success(Unit)
    }

    /**
     * reload is ignored, so every load fetches the account and the field definitions again.
     */
    override suspend fun loadData(reload: Boolean): Outcome<Unit, Nothing> = getShopperAccountInputs()

    override fun mapViewState(currentState: UpdateShopperAccountModelState): UpdateShopperAccountViewState = UpdateShopperAccountViewState(
        commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
        commonScreenViewState = mapScreenViewState(),
        inputs = currentState.inputs,
        saveButtonViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text((viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.account_settings_save)),
            style = SwiftlyButtonStyle.Primary,
            state = when {
                // Loading wins over Active: with isUpdating and updateEnabled both true the button
                // shows Loading; with neither true it is Inactive.
                currentState.isUpdating -> SwiftlyButtonState.Loading
                currentState.updateEnabled -> SwiftlyButtonState.Active
                else -> SwiftlyButtonState.Inactive
            },
            height = SwiftlyButtonHeight.Tall,
        ),
        showDatePicker = currentState.showDatePicker,
        toastAlertViewState = currentState.toastAlertViewState
    )

    override fun onAttached(arguments: UpdateShopperAccountArguments) {
        super.onAttached(arguments)

        // The collection runs for as long as the model stays attached and picks up each new
        // barcode value.
        launchAttached {
            scanInteractor.barcodeState.collect { scannedResult ->
                scannedResult.takeIf { it.isNotEmpty() }?.let {
                    // The scan goes through OnTextChanged, so trimming and enabling save apply,
                    // and it lands only if a Text input with this id exists.
                    onIntent(UpdateShopperAccountIntent.OnTextChanged("MANUAL_LOYALTY_ID", it))
                    // Resetting the shared value means the next emission fails the isNotEmpty
                    // check, so the same scan is not applied twice.
                    scanInteractor.barcodeState.value = "" // Clear the state after processing
                }
            }
        }
    }

    /**
     * The top bar back button calls navigateBack directly instead of going through an intent.
     */
    private fun mapScreenViewState() = CommonScreenViewState(
        topBarViewState = SwiftlyTopBarViewState.Simple(
            title = (viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.complete_shopper_account_title),
            showBackButton = true,
            onBackPressed = ::navigateBack
        )
    )

    /**
     * Bound as the dialog's call-to-action callback and sent back through onIntent.
     */
    private fun goToLogin() = onIntent(UpdateShopperAccountIntent.OnGoToLoginWithExistingAccountConfirmed)

    /**
     * Bound as both the cancel and the dismiss callback, so closing the dialog either way resets
     * isUpdating.
     */
    private fun skipLogin() = onIntent(UpdateShopperAccountIntent.OnGoToLoginWithExistingAccountSkipped)
}
