/*
 * Runs an address form that either creates a new delivery address or edits an existing one. Which
 * one depends on whether the arguments carry an id. onAttached sets the mode and the id, loadData
 * fills the inputs from the stored address in edit mode, and handleIntent turns field edits and
 * save, update and remove requests into interactor calls, feeding the results back through
 * updateState. A failed save may carry an AddressResult that marks fields with errors, opens a
 * not-found dialog, or hands suggestions to the hosted suggested-address child. When the user
 * picks one of those suggestions, the child's DidTapUseThisAddress event loops back into a save or
 * update with the chosen inputs.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressInteractor
import com.caltano.platform.domain.priretix.model.InvalidAddressReason.AddressComponent
import com.caltano.platform.domain.priretix.model.AddressResult
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyAutofillType
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * This is the add/edit delivery address form. It hosts the suggested-address child and switches
 * between add and edit mode on modelState.editModeEnabled.
 */
class DefaultInputDeliveryAddressViewModel(
  singleThreadDispatcher: CoroutineDispatcher,
  private val viewModelDependencies: ViewModelDependencies,
  private val shopperAddressInteractor: DefaultShopperAddressInteractor,
  override val suggestedDeliveryAddressViewModel: SuggestedDeliveryAddressViewModel,
) :
  CompositeViewModel<UserAddressModelState, InputDeliveryAddressArguments, InputDeliveryAddressIntent, InputDeliveryAddressViewState, Any>(
    listOf(suggestedDeliveryAddressViewModel),
    singleThreadDispatcher,
    viewModelDependencies,
    UserAddressModelStateFactory,
  ), InputDeliveryAddressViewModel {
  /**
   * Only suggestedDeliveryAddressViewModel is registered as a child in the constructor, and any
   * other child reaching this method throws. SuggestedDeliveryAddressArguments is passed as it
   * stands and carries nothing from args.
   */
  override fun getChildArguments(
    child: MviViewModel<*, *, *, *>,
    args: InputDeliveryAddressArguments,
  ): Arguments = when (child) {
    suggestedDeliveryAddressViewModel -> SuggestedDeliveryAddressArguments
    else -> throw IllegalArgumentException("Unknown child $child")
  }

  override fun handleChildExternalEvent(
    externalEvent: ExternalEvent,
  ) {
    // Events other than DidTapUseThisAddress are ignored.
    when (externalEvent) {
      is SuggestedDeliveryAddressExternalEvent.DidTapUseThisAddress -> {
        // The intent is chosen from the same editModeEnabled flag the top bar Save action uses.
        // Picking a suggestion therefore updates or adds exactly as tapping Save would.
        val intent = if (modelState.editModeEnabled) {
          InputDeliveryAddressIntent.OnUpdateAddress(modelState.deliveryAddressId)
        } else {
          InputDeliveryAddressIntent.OnSaveNewAddress
        }
        // The child's inputs replace the form inputs before onIntent runs. This lets the save or
        // update read the suggested values through textFromInputTag.
        updateState { copy(inputs = externalEvent.inputs) }
        onIntent(intent)
      }

      else -> Unit
    }
  }

  /**
   * The state parameter is not used. The public handleIntent below reads modelState directly.
   */
  override suspend fun handleIntent(state: UserAddressModelState, intent: InputDeliveryAddressIntent) =
    handleIntent(intent)

  /**
   * currentState is not used, because every helper reads modelState. onInputChanged receives the
   * input id, which inputs() sets to the tag's name, and sends it back as OnInputUpdate.
   */
  override fun mapViewState(currentState: UserAddressModelState): InputDeliveryAddressViewState =
    InputDeliveryAddressViewState(
      commonViewState = mapCommonState(modelState, viewModelDependencies.stringProvider),
      commonScreenViewState = screenState(),
      enterDeliveryAddressText = description(),
      textInputs = inputs(),
      removeButton = removeButton(),
      onInputChanged = { id, text -> onIntent(InputDeliveryAddressIntent.OnInputUpdate(id, text)) },
      suggestedAddressReceived = modelState.showSuggestedAddress,
    )

  /**
   * In add mode nothing is fetched, and loading succeeds at once with Unit.
   */
  override suspend fun loadData(reload: Boolean): Outcome<*, *> = if (modelState.editModeEnabled) {
    shopperAddressInteractor.getAddress(modelState.deliveryAddressId).doOnSuccess { address ->
      modelState.inputs.forEach {
        when (it.tag) {
          UserAddressTextInputTag.ADDRESS_ALIAS -> it.text = address.alias
          UserAddressTextInputTag.ADDRESS -> it.text = address.firstLine
          UserAddressTextInputTag.CITY -> it.text = address.city
          UserAddressTextInputTag.STATE -> it.text = address.state
          UserAddressTextInputTag.POSTAL_CODE -> it.text = address.postalCode
        }
      }
    }
  } else {
    Outcome.Success(Unit)
  }

  /**
   * Handles every intent, reached through the override above. Each branch reads modelState at the
   * moment it runs.
   */
  suspend fun handleIntent(intent: InputDeliveryAddressIntent) {
    when (intent) {
      is InputDeliveryAddressIntent.OnInputUpdate -> {
        // An inputId that matches no tag name changes nothing apart from making the copies.
        val inputs = modelState.inputs.map { it.copy() }
        inputs.firstOrNull {
          it.tag.name == intent.inputId
        }?.let {
          it.text = intent.inputText
          // Typing clears a server error only when the new text is non-empty. For example, typing
          // "9" into POSTAL_CODE while its errorDescription is set clears the error, so inputs()
          // shows Numeric again. Deleting back to "" keeps the earlier textHasChanged, so the
          // required-field error then appears.
          if (intent.inputText.isNotEmpty()) {
            it.textHasChanged = true
            it.errorDescription = null
          }
        }

        updateState { refreshInputs(inputs) }
      }

      is InputDeliveryAddressIntent.OnUpdateAddress -> {
        // formIsValid runs first and marks every input as changed, so empty required fields show
        // errors even when the save is refused. The Loading check blocks a second request while
        // one is in flight, because both loadingSpinnerState and loadingState set Loading.
        if (formIsValid() && dataLoadState !is LoadState.Loading) {
          updateState { loadingSpinnerState(true) }
          val id = modelState.deliveryAddressId
          val addressAlias = textFromInputTag(UserAddressTextInputTag.ADDRESS_ALIAS)
          val address = textFromInputTag(UserAddressTextInputTag.ADDRESS)
          val city = textFromInputTag(UserAddressTextInputTag.CITY)
          val state = textFromInputTag(UserAddressTextInputTag.STATE)
          val postalCode = textFromInputTag(UserAddressTextInputTag.POSTAL_CODE)
          // The field values were read from modelState.inputs by tag after the spinner state was
          // set. The stored id from onAttached selects which address to change.
          shopperAddressInteractor.editAddress(
            id = id,
            alias = addressAlias,
            address = address,
            city = city,
            state = state,
            zipCode = postalCode,
          ).doOnSuccess {
            // Loading is cleared before onBackPressed. If the update came from a picked
            // suggestion, showSuggestedAddress is still true, so this call returns to the form
            // rather than navigating away.
            updateState { loadedState() }
            onBackPressed()
          }.doOnError {
            handleAddressErrorResult(it)
          }
        }
      }

      // Same flow as OnUpdateAddress, except that no id is sent and the interactor adds a new
      // address.
      InputDeliveryAddressIntent.OnSaveNewAddress -> {
        if (formIsValid() && dataLoadState !is LoadState.Loading) {
          updateState { loadingSpinnerState(true) }
          val addressAlias = textFromInputTag(UserAddressTextInputTag.ADDRESS_ALIAS)
          val address = textFromInputTag(UserAddressTextInputTag.ADDRESS)
          val city = textFromInputTag(UserAddressTextInputTag.CITY)
          val state = textFromInputTag(UserAddressTextInputTag.STATE)
          val postalCode = textFromInputTag(UserAddressTextInputTag.POSTAL_CODE)

          // The same five tagged fields as the update are sent, with POSTAL_CODE passed as
          // zipCode.
          shopperAddressInteractor.addAddress(
            alias = addressAlias,
            address = address,
            city = city,
            state = state,
            zipCode = postalCode,
          ).doOnSuccess {
            updateState { loadedState() }
            onBackPressed()
          }.doOnError {
            handleAddressErrorResult(it)
          }
        }
      }

      is InputDeliveryAddressIntent.OnRemoveAddress -> {
        // Removal sets Loading without a spinner and skips form validation. While Loading holds,
        // removeButton renders disabled.
        updateState { loadingState() }
        shopperAddressInteractor.deleteAddress(
          id = intent.id,
        ).doOnSuccess {
          updateState { loadedState() }
          onBackPressed()
        }.doOnError {
          // On failure the form stays in place and only a generic error toast is shown.
          updateState { loadedState() }
          showToastAlert(
            ToastAlertViewState.Error("", SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error)), null, SemanticIcon.Error, null, null),
          )
        }
      }
    }
  }

  /**
   * Returns true when no required input is empty. Every input is copied with textHasChanged set
   * and pushed to state, so inputs() shows the required message for each empty required field. For
   * example, a required CITY holding "" renders as Error with common_error_field_required, and
   * this method returns false. Optional inputs never block the save.
   */
  private fun formIsValid(): Boolean {
    val inputs = modelState.inputs.map { it.copy(textHasChanged = true) }
    updateState { refreshInputs(inputs) }
    return inputs.filter { it.required }.firstOrNull { it.text.isEmpty() } == null
  }

  /**
   * Handles a failed add or update. The outcome depends on the AddressResult carried in a request
   * error's additional data.
   */
  private suspend fun handleAddressErrorResult(
    e: Error,
  ) {
    // Clears loading and the spinner, and swaps in fresh input copies built from modelState.
    updateState { loadedInputsState() }

    (e as? Error.Request)?.additionalData?.data?.let { result ->
      if (result is AddressResult.NotValid) {
        // A NotValid result with no reasons gives no field to mark, so a not-found dialog whose
        // only button dismisses it is shown instead.
        if (result.reasons.isEmpty()) {
          showDialog(
            SwiftlyDialogViewState.ModalNoIcon(
              title = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_address_not_found_title),
              description = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_address_not_found_body),
              buttons = listOf(
                ModalButtonViewState(
                  id = "InvalidAddressDialogButton.confirmation",
                  label = viewModelDependencies.stringProvider.string(Strings.common_ok),
                  role = ModalButtonRole.CONFIRMATION,
                  action = ::dismissDialog,
                ),
              ),
              onDismissRequest = ::dismissDialog,
            ),
          )
        } else {
          val inputs = modelState.inputs.map { it.copy() }
          result.reasons.forEach { reason ->
            val tag = when (reason.component) {
              AddressComponent.STREET -> UserAddressTextInputTag.ADDRESS
              AddressComponent.CITY -> UserAddressTextInputTag.CITY
              AddressComponent.STATE -> UserAddressTextInputTag.STATE
              AddressComponent.POSTAL_CODE -> UserAddressTextInputTag.POSTAL_CODE
              // An UNKNOWN component maps to a null tag. firstOrNull then matches no input, so
              // that reason is dropped.
              AddressComponent.UNKNOWN -> null
            }

            inputs.firstOrNull { it.tag == tag }?.let { input ->
              input.errorDescription = when (reason.component) {
                AddressComponent.STATE -> viewModelDependencies.stringProvider.string(Strings.address_error_state)
                AddressComponent.POSTAL_CODE -> viewModelDependencies.stringProvider.string(Strings.address_error_zip)
                else -> reason.description
              }
            }
          }
          // The copies changed above go into state to re-render.
          updateState { copyInputsFromViewModel(inputs) }
        }
      } else if (result is AddressResult.Ok) {
        // An Ok result arriving on the error path is treated as done, and the form leaves through
        // onBackPressed.
        onBackPressed()
      } else if (result is AddressResult.Suggestion) {
        // The child receives the alias the user typed along with a new ArrayList of the
        // suggestions. Setting showSuggestedAddress afterwards hides the Save action and makes
        // back return to the form.
        val addressAlias = textFromInputTag(UserAddressTextInputTag.ADDRESS_ALIAS)
        suggestedDeliveryAddressViewModel.onIntent(
          SuggestedDeliveryAddressIntent.OnSuggestedAddressReceived(
            addressLabel = addressAlias,
            addressList = ArrayList(result.suggestions),
          ),
        )
        updateState { markGoingToSuggestedAddresses() }
      }
    } ?: run {
      // Reached when the error is not Error.Request or carries no data. A request error whose data
      // is some other type falls through the checks above and shows nothing.
      showToastAlert(
        ToastAlertViewState.Error("", SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error)), null, SemanticIcon.Error, null, null),
      )
    }
  }

  private fun screenState(): CommonScreenViewState {
    val title = if (modelState.editModeEnabled) {
      viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_edit_address)
    } else {
      viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_add_address)
    }
    // While suggestions are shown there is no Save action, so saving happens only through the
    // child's DidTapUseThisAddress event.
    val actionButton = if (!modelState.showSuggestedAddress) {
      listOf(
        TopBarTrailingContent.Text(
          text = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_save),
        ) {
          // The lambda reads modelState when it is tapped, not when this view state was built.
          onIntent(
            if (modelState.editModeEnabled) {
              InputDeliveryAddressIntent.OnUpdateAddress(modelState.deliveryAddressId)
            } else {
              InputDeliveryAddressIntent.OnSaveNewAddress
            },
          )
        },
      )
    } else {
      emptyList()
    }

    return CommonScreenViewState(
      topBarViewState = SwiftlyTopBarViewState.Simple(
        title = title,
        showBackButton = true,
        onBackPressed = ::topBarBackButtonPressed,
        trailingContent = actionButton,
      ),
    )
  }

  /**
   * The introductory message appears only in add mode.
   */
  private fun description() =
    if (!modelState.editModeEnabled) {
      SwiftlyTextViewState(
        text = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_enter_delivery_address_message),
        typography = SemanticTypography.BodyRegular,
        color = SemanticColor.LayoutOnSurface,
      )
    } else {
      null
    }

  /**
   * Shown only in edit mode. It is disabled while any load is running, including a save in
   * progress.
   */
  private fun removeButton(): SwiftlyButtonViewState? =
    if (modelState.editModeEnabled) {
      SwiftlyButtonViewState(
        id = "removeButton",
        content = SwiftlyButtonContent.Text(
          text = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_remove_address),
        ),
        style = SwiftlyButtonStyle.Tertiary,
        state = SwiftlyButtonState.Failed,
        height = SwiftlyButtonHeight.Tall,
        isEnabled = dataLoadState !is LoadState.Loading,
        onClick = ::showRemoveAddressConfirmation,
      )
    } else {
      null
    }

  /**
   * Picks one of six view states for each input. A stored errorDescription takes priority, then
   * the required message for an empty, touched, required field, then the plain state. POSTAL_CODE
   * always uses the Numeric variants. For example, STATE with errorDescription "x" becomes Error
   * with supportingText "x". An empty ZIP that is touched and required becomes NumericError with
   * the required message.
   */
  private fun inputs(): List<SwiftlyTextInputViewState> =
    modelState.inputs.map { input ->
      val tag = input.tag
      if (input.errorDescription != null) {
        if (tag == UserAddressTextInputTag.POSTAL_CODE) {
          SwiftlyTextInputViewState.NumericError(
            id = tag.name,
            label = inputLabel(input),
            text = input.text,
            supportingText = input.errorDescription ?: "",
            maxLength = maxLength(input),
            autofillType = autofillType(input),
          )
        } else {
          SwiftlyTextInputViewState.Error(
            id = tag.name,
            label = inputLabel(input),
            text = input.text,
            supportingText = input.errorDescription ?: "",
            maxLength = maxLength(input),
            autofillType = autofillType(input),
          )
        }
      } else {
        if (input.text.isEmpty() && input.textHasChanged && input.required) {
          if (tag == UserAddressTextInputTag.POSTAL_CODE) {
            SwiftlyTextInputViewState.NumericError(
              id = tag.name,
              label = inputLabel(input),
              text = input.text,
              supportingText = viewModelDependencies.stringProvider.string(Strings.common_error_field_required),
              maxLength = maxLength(input),
              autofillType = autofillType(input),
            )
          } else {
            SwiftlyTextInputViewState.Error(
              id = tag.name,
              label = inputLabel(input),
              text = input.text,
              supportingText = viewModelDependencies.stringProvider.string(Strings.common_error_field_required),
              maxLength = maxLength(input),
              autofillType = autofillType(input),
            )
          }
        } else {
          if (tag == UserAddressTextInputTag.POSTAL_CODE) {
            SwiftlyTextInputViewState.Numeric(
              id = tag.name,
              label = inputLabel(input),
              text = input.text,
              maxLength = maxLength(input),
              autofillType = autofillType(input),
            )
          } else {
            SwiftlyTextInputViewState.Default(
              id = tag.name,
              label = inputLabel(input),
              text = input.text,
              maxLength = maxLength(input),
              autofillType = autofillType(input),
            )
          }
        }
      }
    }

  private fun inputLabel(
    input: UserAddressTextInput,
  ) = when (input.tag) {
    UserAddressTextInputTag.ADDRESS_ALIAS -> viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_address_label_label)
    UserAddressTextInputTag.ADDRESS -> viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_address_label)
    UserAddressTextInputTag.CITY -> viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_city_label)
    UserAddressTextInputTag.STATE -> viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_state_label)
    UserAddressTextInputTag.POSTAL_CODE -> viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_zip_code_label)
  }

  /**
   * STATE is capped at 2 characters and POSTAL_CODE at 5, while the other fields have no limit
   * (null).
   */
  private fun maxLength(
    input: UserAddressTextInput,
  ) = when (input.tag) {
    UserAddressTextInputTag.ADDRESS_ALIAS -> null
    UserAddressTextInputTag.ADDRESS -> null
    UserAddressTextInputTag.CITY -> null
    UserAddressTextInputTag.STATE -> 2
    UserAddressTextInputTag.POSTAL_CODE -> 5
  }

  /**
   * ADDRESS_ALIAS gets no autofill hint.
   */
  private fun autofillType(input: UserAddressTextInput) = when (input.tag) {
    UserAddressTextInputTag.ADDRESS_ALIAS -> null
    UserAddressTextInputTag.ADDRESS -> SwiftlyAutofillType.Street
    UserAddressTextInputTag.CITY -> SwiftlyAutofillType.City
    UserAddressTextInputTag.STATE -> SwiftlyAutofillType.State
    UserAddressTextInputTag.POSTAL_CODE -> SwiftlyAutofillType.ZipCode
  }

  /**
   * While suggestions are shown, back simply returns to the form. Otherwise a leave confirmation
   * opens, and its warning text depends on edit mode.
   */
  private fun topBarBackButtonPressed() {
    if (modelState.showSuggestedAddress) {
      onBackPressed()
    } else {
      val cachedAdress = modelState.editModeEnabled
      showDialog(
        dialogViewState = SwiftlyDialogViewState.ModalWithIconHorizontal(
          icon = SemanticIcon.Error,
          id = "leaveConfirmation",
          title = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_leave_confirm_message),
          description = if (cachedAdress) {
            viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_address_changes_not_saved_warning)
          } else {
            viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_address_not_saved_warning)
          },
          buttons = listOf(
            ModalButtonViewState(
              id = "confirmation",
              label = viewModelDependencies.stringProvider.string(Strings.common_cancel),
              role = ModalButtonRole.CONFIRMATION,
              action = ::dismissDialog,
            ),
            ModalButtonViewState(
              id = "cancel",
              label = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_leave_text),
              role = ModalButtonRole.CANCEL,
              action = ::onBackPressed,
            ),
          ),
          onDismissRequest = {
            dismissDialog()
          },
        ),
      )
    }
  }

  /**
   * Internal, and also called after a successful save, update, remove or Ok result. It either
   * hides the suggestions or navigates back.
   */
  internal fun onBackPressed() {
    // While suggestions are shown, going back returns to the address form
    if (modelState.showSuggestedAddress) {
      updateState { clearUserAddressState() }
    } else {
      navigateBack()
    }
  }

  /**
   * first throws NoSuchElementException if modelState.inputs holds no input with this tag.
   */
  private fun textFromInputTag(tag: UserAddressTextInputTag) = modelState.inputs.first { it.tag == tag }.text

  /**
   * Asks before deleting. The delete button dismisses the dialog first, then sends OnRemoveAddress
   * with the id read at the moment of the tap.
   */
  private fun showRemoveAddressConfirmation() {
    showDialog(
      dialogViewState = SwiftlyDialogViewState.ModalWithIconHorizontal(
        icon = SemanticIcon.Delete,
        id = "removeAddress",
        title = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_confirmation_message),
        description = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_address_removed_warning),
        buttons = listOf(
          ModalButtonViewState(
            id = "confirmation",
            label = viewModelDependencies.stringProvider.string(Strings.common_cancel),
            role = ModalButtonRole.CONFIRMATION,
            action = ::dismissDialog,
          ),
          ModalButtonViewState(
            id = "cancel",
            label = viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_remove),
            role = ModalButtonRole.CANCEL,
            action = {
              dismissDialog()
              onIntent(InputDeliveryAddressIntent.OnRemoveAddress(modelState.deliveryAddressId))
            },
          ),
        ),
        onDismissRequest = ::dismissDialog,
      ),
    )
  }

  /**
   * An empty deliveryAddressId means add mode. Any non-empty id switches on edit mode and is kept
   * for getAddress, editAddress and deleteAddress.
   */
  override fun onAttached(args: InputDeliveryAddressArguments) {
    super.onAttached(args)
    updateState {
      copy(editModeEnabled = args.deliveryAddressId.isNotEmpty(), deliveryAddressId = args.deliveryAddressId)
    }
  }

  // Inputs are edited on copies: the state flow drops a state equal to the current one, so inputs
  // edited in place would never re-render.
  private fun UserAddressModelState.refreshInputs(inputs: List<UserAddressTextInput>) = copy(inputs = inputs)

  /**
   * Same copy as refreshInputs, used to publish the field errors from handleAddressErrorResult.
   */
  private fun UserAddressModelState.copyInputsFromViewModel(inputs: List<UserAddressTextInput>) = copy(inputs = inputs)

  /**
   * The show flag only decides whether a spinner appears, since Loading is set either way.
   */
  private fun UserAddressModelState.loadingSpinnerState(show: Boolean) = copy(
    commonState = commonState.copy(dataLoadState = LoadState.Loading(), spinnerViewState = if (show) SwiftlySpinnerViewState() else null),
  )

  /**
   * Unlike loadingSpinnerState, this leaves spinnerViewState as it was.
   */
  private fun UserAddressModelState.loadingState() = copy(commonState = commonState.copy(dataLoadState = LoadState.Loading()))

  private fun UserAddressModelState.loadedState() =
    copy(commonState = commonState.copy(dataLoadState = LoadState.Loaded, spinnerViewState = null))

  /**
   * The copies come from modelState rather than from the receiver state.
   */
  private fun UserAddressModelState.loadedInputsState() = loadedState().copy(inputs = modelState.inputs.map { it.copy() })

  /**
   * Drives suggestedAddressReceived in the view state and removes the Save action in screenState.
   */
  private fun UserAddressModelState.markGoingToSuggestedAddresses() = copy(showSuggestedAddress = true)

  private fun UserAddressModelState.clearUserAddressState() = copy(showSuggestedAddress = false)
}

/** A new address: the form's fields empty, no suggestions shown. */
object UserAddressModelStateFactory : ModelStateFactory {
  /**
   * deliveryAddressId stays empty, and edit mode stays off, until onAttached copies the id from
   * the arguments.
   */
  override fun initialModelState(): ModelState = UserAddressModelState(
    commonState = CommonState(),
    childrenViewState = CommonViewState(),
    editModeEnabled = false,
    deliveryAddressId = "",
    inputs = UserAddressTextInputMapper.textInputs(),
    showSuggestedAddress = false,
  )
}
