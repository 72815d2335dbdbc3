/*
 * Drives the screen where a shopper links a loyalty ID by typing it or scanning a card, or skips
 * linking by signing in anonymously. Every UI callback is a function reference that turns the
 * event into a LinkLoyaltyIdIntent; handleIntent updates LinkLoyaltyIdModelState, and mapViewState
 * rebuilds the whole LinkLoyaltyIdViewState from that state. The isContinueLoading and
 * isSettingUpAnonymous flags are shared by the Skip and Continue paths, and each path refuses to
 * start while either flag is set. Scanned values arrive from scanInteractor.barcodeState, which is
 * collected from onAttached. Navigation outcomes leave the model as LinkLoyaltyIdExternalEvent
 * values for the host to act on.
 */
package com.caltano.platform.feature.identity.presentation.linkloyaltyid

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.model.SaveLoyaltyIdResult
import com.caltano.platform.framework.log.AuthSkip
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.scan.DefaultScanInteractor
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Default implementation of the Link Loyalty ID view model.
 */
internal class DefaultLinkLoyaltyIdViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    private val scanInteractor: DefaultScanInteractor,
) : BaseSwiftlyMviModel<LinkLoyaltyIdModelState, LinkLoyaltyIdArguments, LinkLoyaltyIdIntent, LinkLoyaltyIdViewState, LinkLoyaltyIdExternalEvent>(
    singleThreadDispatcher,
    LinkLoyaltyIdModelStateFactory.INSTANCE,
    viewModelDependencies,
), LinkLoyaltyIdViewModel {

    /**
     * Only OnBackPressed is filtered out here; every other common intent reaches the base handler
     * unchanged. The top bar built in mapViewState also hides its back button.
     */
    override suspend fun handleCommonIntent(intent: CommonIntent) {
        // Back presses are ignored on this screen.
        if (intent != CommonIntent.OnBackPressed) {
            super.handleCommonIntent(intent)
        }
    }

    /**
     * The guards below read the currentState snapshot passed in for this intent, not the live
     * modelState. The one exception is setAnonymous, which checks modelState again itself.
     */
    override suspend fun handleIntent(
        currentState: LinkLoyaltyIdModelState,
        intent: LinkLoyaltyIdIntent,
    ) {
        when (intent) {
            LinkLoyaltyIdIntent.OnSkipClicked -> {
                // Skip does nothing while an anonymous sign-in or a loyalty ID request is running.
                // This keeps the confirmation dialog from opening over a save that is in flight.
                if (currentState.isSettingUpAnonymous || currentState.isContinueLoading) {
                    return
                }
                // Ask for confirmation before skipping.
                val title =
                    viewModelDependencies.stringProvider.string(Strings.identity_skip_confirmation_title)
                val message =
                    viewModelDependencies.stringProvider.string(Strings.identity_skip_confirmation_text)
                val skipLabel =
                    viewModelDependencies.stringProvider.string(Strings.common_skip)
                val cancelLabel =
                    viewModelDependencies.stringProvider.string(Strings.common_cancel)
                // The Cancel button and a dismiss request (for example, tapping outside) both end
                // at OnSkipDismissed, which only closes the dialog. Only the call-to-action button
                // leads to OnSkipConfirmed.
                showDialog(
                    SwiftlyDialogViewState.ModalNoIcon(
                        title = title,
                        description = message,
                        buttons = ModalButtonViewState.defaultButtons(
                            cancelButtonText = cancelLabel,
                            callToActionText = skipLabel,
                            onCancel = ::onSkipDismissed,
                            onCallToAction = ::onSkipConfirmed,
                        ),
                        onDismissRequest = ::onSkipDismissed,
                    ),
                )
            }
            LinkLoyaltyIdIntent.OnSkipDismissed -> dismissDialog()
            LinkLoyaltyIdIntent.OnSkipConfirmed -> {
                // The confirmation dialog is closed before sign-in starts, so the isSettingUpAnonymous
                // spinner is not hidden behind it.
                dismissDialog()
                // onSuccess runs only after the session becomes Anonymous, the store sync returns
                // and telemetry is logged. Any failure leaves the shopper on this screen, and
                // DidSkip is not emitted.
                setAnonymous(
                    onSuccess = { handleExternalEvent(LinkLoyaltyIdExternalEvent.DidSkip) },
                )
                return
            }

            LinkLoyaltyIdIntent.OnScanClicked -> {
                // Nothing is read here. The scanned value comes back later through
                // scanInteractor.barcodeState, collected in onAttached, as an OnLoyaltyIdScanned
                // intent.
                handleExternalEvent(LinkLoyaltyIdExternalEvent.DidClickScan)
            }

            is LinkLoyaltyIdIntent.OnLoyaltyIdScanned -> {
                // A scan replaces the whole input rather than appending to it. It also clears the
                // error flag, so the field returns to its Default variant.
                updateState {
                    copy(input = intent.scannedDataString, showInputError = false)
                }
            }

            is LinkLoyaltyIdIntent.OnInputChanged -> {
                // Every edit clears showInputError. A field in the Error state after an Invalid
                // result therefore goes back to Default on the first keystroke.
                updateState {
                    copy(input = intent.input, showInputError = false)
                }
            }

            LinkLoyaltyIdIntent.OnPendingInputFocusExecuted -> {
                // The view reports that the focus request has been carried out. Lowering the flag
                // keeps later renders from requesting focus again.
                updateState { copy(pendingInputFocus = false) }
            }

            LinkLoyaltyIdIntent.OnContinueClicked -> {
                // Mirrors the Skip guard. isSettingUpAnonymous also sets isContinueLoading, so either flag alone
                // would block Continue during a skip.
                if (currentState.isContinueLoading || currentState.isSettingUpAnonymous) {
                    return
                }
                // The snapshot is passed on, so the ID sent is the input as it was when this
                // intent was handled.
                validateAndSaveLoyaltyIdAndProceed(currentState)
            }

            LinkLoyaltyIdIntent.OnNoLoyaltyCardButtonClicked -> {
                // If the configuration has no URL, the event is still emitted, carrying an empty
                // string in its place.
                handleExternalEvent(
                    LinkLoyaltyIdExternalEvent.DidClickNoLoyaltyCardButton(
                        url = viewModelDependencies.appConfigurationProvider
                            .authenticationConfiguration.linkLoyaltyIdConfiguration
                            .aboutLoyaltyExternalUrl.orEmpty(),
                    ),
                )
            }

            LinkLoyaltyIdIntent.OnIdAlreadyRegisteredDialogDismissed -> {
                // showInputError is left as it is, so the field keeps its current variant. The
                // empty input makes the Continue button Inactive in mapViewState.
                dismissDialog()
                updateState {
                    copy(input = "")
                }
            }
        }
    }

    /**
     * The view state is built fresh on each call, and strings are looked up again every time. Only
     * input, showInputError, pendingInputFocus, isContinueLoading and isSettingUpAnonymous affect
     * the output; everything else is fixed layout.
     */
    override fun mapViewState(currentState: LinkLoyaltyIdModelState): LinkLoyaltyIdViewState {
        val strings = viewModelDependencies.stringProvider
        // The full-screen spinner follows isSettingUpAnonymous only. A Continue request shows its progress
        // through the button's Loading state instead.
        return LinkLoyaltyIdViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider).copy(
                spinnerViewState = if (currentState.isSettingUpAnonymous) SwiftlySpinnerViewState() else null,
            ),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = "",
                    showBackButton = false,
                    onBackPressed = {},
                    trailingContent =
                    listOf(
                        TopBarTrailingContent.Text(
                            text = strings.string(Strings.common_skip),
                            onTap = ::onSkipClicked,
                        ),
                    ),
                ),
            ),
            titleText = SwiftlyTextViewState(
                text = strings.string(Strings.enter_loyalty_id_title),
                typography = SemanticTypography.DisplaySemibold,
                color = SemanticColor.LayoutOnSurface,
            ),
            image = SwiftlyFullWidthImageViewState(
                imageSource = SwiftlyImageSource.Semantic(SemanticImage.LoyaltyCardConnect),
                background = SwiftlyImageBackground.Clear,
            ),
            subtitleText = SwiftlyTextViewState(
                text = strings.string(Strings.enter_loyalty_id_subtitle),
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
            ),
            scanLoyaltyCardButton = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.IconWithText(
                    icon = SwiftlyButtonIcon(
                        icon = SemanticIcon.Scan,
                        orientation = SwiftlyIconOrientation.Leading,
                    ),
                    text = strings.string(Strings.enter_loyalty_id_scan_button),
                ),
                style = SwiftlyButtonStyle.Secondary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = ::onScanClicked,
            ),
            separatorText = SwiftlyTextViewState(
                text = strings.string(Strings.enter_loyalty_id_separator),
                typography = SemanticTypography.CaptionRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary,
            ),
            loyaltyIdInput = when {
                // The Error variant still shows currentState.input. After an Invalid result
                // that value is the empty string set when the toast was shown.
                currentState.showInputError ->
                    SwiftlyTextInputViewState.Error(
                        label = strings.string(Strings.enter_loyalty_id_input_label),
                        text = currentState.input,
                    )

                else ->
                    SwiftlyTextInputViewState.Default(
                        label = strings.string(Strings.enter_loyalty_id_input_label),
                        text = currentState.input,
                    )
            },
            onLoyaltyIdInputChanged = ::onLoyaltyIdInputChanged,
            pendingInputFocus = currentState.pendingInputFocus,
            continueButton =
            SwiftlyButtonViewState(
                content =
                SwiftlyButtonContent.Text(
                    text = strings.string(Strings.enter_loyalty_id_continue),
                ),
                style = SwiftlyButtonStyle.Primary,
                state =
                when {
                    // Loading is checked first, so an in-flight request shows the spinner button
                    // even if input is empty.
                    currentState.isContinueLoading -> SwiftlyButtonState.Loading
                    // Only a truly empty string counts as empty. Input of a single space is not
                    // empty, so the button is Active, and that space would be sent as the ID.
                    currentState.input.isEmpty() -> SwiftlyButtonState.Inactive
                    else -> SwiftlyButtonState.Active
                },
                height = SwiftlyButtonHeight.Tall,
                onClick = ::onContinueClicked,
            ),
            noLoyaltyIdText = SwiftlyTextViewState(
                text = strings.string(Strings.enter_loyalty_id_no_loyalty_card_title),
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface,
            ),
            noLoyaltyIdButton = SwiftlyButtonViewState(
                content =
                SwiftlyButtonContent.Text(
                    text = strings.string(Strings.enter_loyalty_id_no_loyalty_card_button),
                ),
                style = SwiftlyButtonStyle.Tertiary,
                state = SwiftlyButtonState.Active,
                height = SwiftlyButtonHeight.Tall,
                onClick = ::noLoyaltyIdButtonClicked,
            ),
        )
    }

    /**
     * The request uses the input from the snapshot taken when Continue was handled. Text typed
     * while the request is in flight is not sent.
     */
    private suspend fun validateAndSaveLoyaltyIdAndProceed(currentState: LinkLoyaltyIdModelState) {
        // The flag is raised before the suspending call, so Continue and Skip intents handled
        // while the request runs find it set and return early.
        updateState {
            copy(isContinueLoading = true, showInputError = false)
        }

        // A success result carries a SaveLoyaltyIdResult and is handled by doOnSuccess below. A
        // failure of the call itself reaches doOnError instead.
        val result =
            shopperAccountInteractor.validateAndLoginLoyaltyId(
                loyaltyId = currentState.input,
            )

        result
            .doOnSuccess { saveResult ->
                when (saveResult) {
                    // On success the input is left unchanged. The host handles navigation from the
                    // DidSaveLoyaltyId event.
                    SaveLoyaltyIdResult.SUCCESS -> {
                        handleExternalEvent(LinkLoyaltyIdExternalEvent.DidSaveLoyaltyId)
                    }

                    SaveLoyaltyIdResult.INVALID_ID -> {
                        showToastAlert(
                            errorToast(
                                title =
                                viewModelDependencies.stringProvider.string(Strings.enter_loyalty_id_toast_invalid_id_title),
                                body =
                                viewModelDependencies.stringProvider.string(Strings.enter_loyalty_id_toast_invalid_id_subtitle),
                            ),
                        )
                        // Clearing the text turns the Continue button Inactive, because it is
                        // empty. showInputError switches the field to its Error variant until the
                        // next edit or scan resets it.
                        updateState {
                            copy(input = "", showInputError = true)
                        }
                    }

                    // The dialog has a single button with the CANCEL role. That button and the
                    // dismiss request both send OnIdAlreadyRegisteredDialogDismissed, which closes
                    // the dialog and clears the input.
                    SaveLoyaltyIdResult.ID_ALREADY_REGISTERED -> {
                        showDialog(
                            SwiftlyDialogViewState.ModalNoIcon(
                                title =
                                viewModelDependencies.stringProvider.string(Strings.enter_loyalty_id_dialog_id_already_registered_title),
                                description =
                                viewModelDependencies.stringProvider.string(
                                    Strings.enter_loyalty_id_dialog_id_already_registered_subtitle,
                                ),
                                buttons =
                                listOf(
                                    ModalButtonViewState(
                                        id = "ModalButtonViewState.cancellation",
                                        label =
                                        viewModelDependencies.stringProvider.string(Strings.loyalty_account_already_created_dismiss_button),
                                        action = ::onIdAlreadyRegisteredDialogDismissed,
                                        role = ModalButtonRole.CANCEL,
                                    ),
                                ),
                                onDismissRequest = ::onIdAlreadyRegisteredDialogDismissed,
                            ),
                        )
                    }

                    SaveLoyaltyIdResult.SMS_CODE_EXPIRED -> {
                        // An expired SMS code is passed to the host as an event, with no toast and
                        // no change to the input.
                        handleExternalEvent(LinkLoyaltyIdExternalEvent.DidValidateButSmsCodeExpired)
                    }

                    else -> {
                        // Any SaveLoyaltyIdResult not matched above gets the generic error toast.
                        // The input is kept, so the shopper can tap Continue again.
                        showToastAlert(
                            errorToast(
                                title =
                                viewModelDependencies.stringProvider.string(
                                    Strings.common_error,
                                ),
                                body =
                                viewModelDependencies.stringProvider.string(
                                    Strings.common_error_subtitle,
                                ),
                            ),
                        )
                    }
                }
            }.doOnError {
                // A failed call shows the same generic toast as an unrecognized result. The input
                // and showInputError are not changed.
                showToastAlert(
                    errorToast(
                        title =
                        viewModelDependencies.stringProvider.string(
                            Strings.common_error,
                        ),
                        body =
                        viewModelDependencies.stringProvider.string(
                            Strings.common_error_subtitle,
                        ),
                    ),
                )
            }
        // Cleared after every outcome, including the error path. DidSaveLoyaltyId and
        // DidValidateButSmsCodeExpired are therefore emitted while isContinueLoading is still true.
        updateState {
            copy(isContinueLoading = false)
        }
    }

    /**
     * The base class attaches first. The scanner collection then runs inside launchAttached, so
     * its lifetime follows that scope.
     */
    override fun onAttached(args: LinkLoyaltyIdArguments) {
        super.onAttached(args)

        // Listen for loyalty ID results from the Scanner.
        launchAttached {
            // Values are collected for as long as the launchAttached scope keeps this coroutine
            // running. Each non-empty value is forwarded as an intent rather than written to state
            // directly, so it passes through handleIntent like any other input.
            scanInteractor.barcodeState.collect { loyaltyId ->
                if (loyaltyId.isNotEmpty()) {
                    // Handle the scanned loyalty ID
                    onIntent(
                        LinkLoyaltyIdIntent.OnLoyaltyIdScanned(scannedDataString = loyaltyId),
                    )

                    // Reset after handling so the same scan is not applied again when collection
                    // restarts. The empty value this emits is skipped by the check above.
                    scanInteractor.barcodeState.value = ""
                }
            }
        }
    }

    /** Signs in anonymously, syncs the pre-selected store and then runs [onSuccess]. */
    private suspend fun setAnonymous(onSuccess: () -> Unit) {
        // This check reads the live modelState rather than a snapshot. A second OnSkipConfirmed
        // arriving while a sign-in is already running therefore returns without starting another.
        if (modelState.isSettingUpAnonymous) {
            return
        }
        // isContinueLoading is raised together with isSettingUpAnonymous so the Continue guard in handleIntent also
        // rejects taps while the anonymous sign-in runs.
        updateState {
            // showInputError is cleared too, so the field shows its Default variant under the
            // full-screen spinner.
            copy(isSettingUpAnonymous = true, isContinueLoading = true, showInputError = false)
        }
        val status =
            sessionInteractor.setAnonymous()
        // Only the Anonymous status falls through to the store sync, telemetry and onSuccess.
        // Unauthenticated and any other status reset both flags and return early, so DidSkip is
        // never emitted for them.
        when (status) {
            is AuthenticationStatus.Anonymous -> {
                // Sync store after successful auth.
                shopperAccountInteractor.syncPreSelectedStore()
            }

            is AuthenticationStatus.Unauthenticated -> {
                // Both flags are dropped before the toast is chosen, so the spinner hides and Skip
                // and Continue become usable again on every Unauthenticated reason.
                updateState { copy(isSettingUpAnonymous = false, isContinueLoading = false, showInputError = false) }
                // UNKNOWN_ERROR is shown as a no-internet toast with the NoWifi icon and no body.
                // ANON_SHOPPER_API_ERROR gets its own title and description. Any other reason maps
                // to null.
                val toastViewState =
                    when (status.reason) {
                        UnauthenticatedReason.UNKNOWN_ERROR ->
                            errorToast(
                                title =
                                viewModelDependencies.stringProvider.string(
                                    Strings.common_error_no_internet,
                                ),
                                icon = SemanticIcon.NoWifi,
                            )

                        UnauthenticatedReason.ANON_SHOPPER_API_ERROR ->
                            errorToast(
                                title =
                                viewModelDependencies.stringProvider.string(
                                    Strings.identity_skip_auth_api_error_title,
                                ),
                                body =
                                viewModelDependencies.stringProvider.string(
                                    Strings.identity_skip_auth_api_error_description,
                                ),
                            )

                        else -> null
                    }
                // A null toast means the failure is silent: the screen simply returns to its idle
                // state.
                toastViewState?.let { showToastAlert(it) }
                return
            }

            else -> {
                // A status that is neither Anonymous nor Unauthenticated resets the flags without
                // any toast.
                updateState { copy(isSettingUpAnonymous = false, isContinueLoading = false, showInputError = false) }
                return
            }
        }

        // The skip is logged only after the anonymous sign-in succeeded and syncPreSelectedStore
        // returned.
        viewModelDependencies.telemetryLogger.logEvent(AuthSkip)
        // The flags are cleared before onSuccess, so the model is idle again when the DidSkip
        // event is emitted.
        updateState {
            copy(isSettingUpAnonymous = false, isContinueLoading = false)
        }
        onSuccess()
    }

    /**
     * Passing no body leaves the subtitle null. The icon defaults to SemanticIcon.Error and is
     * overridden only for the no-internet case.
     */
    private fun errorToast(title: String, body: String? = null, icon: SemanticIcon = SemanticIcon.Error) =
        ToastAlertViewState.Error(
            id = "",
            titleSemanticText = SemanticText.Raw(title),
            subtitleSemanticText = body?.let { SemanticText.Raw(it) },
            leadingIcon = icon,
            trailingIcon = null,
            onTrailingIconClicked = null,
        )

    /**
     * The text argument comes from the top bar's onTap and is not used; the tap maps straight to
     * OnSkipClicked.
     */
    private fun onSkipClicked(text: String) = onIntent(LinkLoyaltyIdIntent.OnSkipClicked)

    /**
     * These callbacks are passed by reference into view states and dialog buttons. Each one wraps
     * an intent so that every UI event flows through onIntent and handleIntent.
     */
    private fun onSkipDismissed() = onIntent(LinkLoyaltyIdIntent.OnSkipDismissed)

    private fun onSkipConfirmed() = onIntent(LinkLoyaltyIdIntent.OnSkipConfirmed)

    private fun onScanClicked() = onIntent(LinkLoyaltyIdIntent.OnScanClicked)

    /**
     * The full current field text is forwarded, so OnInputChanged replaces the input rather than
     * applying a change to it.
     */
    private fun onLoyaltyIdInputChanged(text: String) = onIntent(LinkLoyaltyIdIntent.OnInputChanged(text))

    private fun onContinueClicked() = onIntent(LinkLoyaltyIdIntent.OnContinueClicked)

    private fun noLoyaltyIdButtonClicked() = onIntent(LinkLoyaltyIdIntent.OnNoLoyaltyCardButtonClicked)

    /**
     * The dialog button and its dismiss request both use this reference, so either way of closing
     * the dialog clears the input.
     */
    private fun onIdAlreadyRegisteredDialogDismissed() = onIntent(LinkLoyaltyIdIntent.OnIdAlreadyRegisteredDialogDismissed)
}
