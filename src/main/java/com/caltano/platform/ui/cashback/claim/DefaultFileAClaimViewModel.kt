/*
 * Runs the file-a-claim screen as an MVI view model. loadData fetches the optional rebate for the
 * state's offerId and the shopper account together, and applies both to the model state.
 * onAttached applies the base class's argument handling before the claim arguments. UI callbacks
 * from mapViewState become intents. handleIntent turns each intent into a state consequence or
 * reducer, a dialog or toast, an external event, or a claim submission through the rebates
 * interactor, which also logs a telemetry event.
 */
package com.caltano.platform.ui.cashback.claim

import app.cashback.ApplyClaimArguments
import app.cashback.SelectRebateReducer
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ClaimSubmissionAttempt
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapError
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.framework.outcome.zipOutcomes
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.util.email.EmailValidator
import com.caltano.platform.util.phone.DefaultPhoneValidator
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds no mutable fields of its own; all screen data lives in FileAClaimModelState and changes
 * only through updateState with consequences, reducers or appliers.
 */
internal class DefaultFileAClaimViewModel constructor(
    singleThreadDispatcher: CoroutineDispatcher,
    private val dependencies: ViewModelDependencies,
    private val rebatesInteractor: DefaultRebatesInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val emailValidator: EmailValidator,
    private val phoneValidator: DefaultPhoneValidator,
) : BaseSwiftlyMviModel<FileAClaimModelState, FileAClaimArguments, FileAClaimIntent, FileAClaimViewState, FileAClaimExternalEvent>(
    singleThreadDispatcher,
    FileAClaimModelStateFactory.INSTANCE,
    dependencies
), FileAClaimViewModel {

    /**
     * Passed to the view state mapping as offerSelectionRowOtherId, so the body mapper knows which
     * key marks the extra selection row.
     */
    internal val otherSelectionRowKey = "SelectionRow.Other"

    override val refreshOnActive: Boolean = true

    /**
     * Both lambdas run under zipOutcomes, and LoadResult is built only when both succeed. For the
     * rebate, a null offerId yields Error.NotFound, and flatMapError then turns that or any fetch
     * error into Success(null), so a missing rebate never fails the load. A null account, or an
     * account error, does fail it.
     */
    override suspend fun loadData(forceRefresh: Boolean) =
        zipOutcomes(
            {
                (rebatesInteractor.takeIf { modelState.offerId != null }
                    ?.getRebateById(modelState.offerId!!)
                    ?: Outcome.Error(Error.NotFound))
                    .flatMapError { Outcome.Success(null) }
            },
            {
                // No account at all is Unauthorized, as in the rebates interactor.
                shopperAccountInteractor.getShopperAccount().flatMapSuccess { it?.let { Outcome.Success(it) } ?: Outcome.Error(Error.Unauthorized) }
            },
            { rebate, shopperAccount -> LoadResult(rebate, shopperAccount) }
        ).doOnSuccess {
            // LoadResultApplier runs only on success; a failed outcome is returned to the caller
            // without touching the state here.
            updateState(LoadResultApplier(it))
        }

    override fun onAttached(arguments: FileAClaimArguments) {
        // The claim arguments are applied only after the base class has handled them.
        super.onAttached(arguments)
        updateState(ApplyClaimArguments(arguments))
    }

    override suspend fun handleCommonIntent(intent: CommonIntent) {
        when (intent) {
            CommonIntent.OnBackPressed -> {
                // Only OfferSelection steps back inside the flow. Every other claim state leaves
                // the screen through DidPressBack.
                when (modelState.claimState) {
                    ClaimState.Success, ClaimState.Error,
                    ClaimState.AlreadySubmitted -> {
                        handleExternalEvent(CommonExternalEvent.DidPressBack())
                    }
                    ClaimState.NotStarted, ClaimState.Submitting, ClaimState.FileAClaim -> {
                        handleExternalEvent(CommonExternalEvent.DidPressBack())
                    }
                    ClaimState.OfferSelection -> {
                        updateState(FileAClaimIntentConsequence.MoveToPreviousState)
                    }
                }
            }
            else -> super.handleCommonIntent(intent)
        }
    }

    /**
     * Built from three parts: the shared common state, a top bar chosen by claim state, and the
     * body from state.mapViewState, which receives every click handler below as a callback.
     */
    override fun mapViewState(state: FileAClaimModelState): FileAClaimViewState = FileAClaimViewState(
        mapCommonState(state, dependencies.stringProvider),
        CommonScreenViewState(
            topBarViewState = when (state.claimState) {
                // Every non-selection, non-terminal state shares the same titled bar, with its
                // back button routed to onBackButtonClicked.
                ClaimState.NotStarted, ClaimState.Submitting, ClaimState.AlreadySubmitted,
                ClaimState.FileAClaim -> {
                    SwiftlyTopBarViewState.Simple(
                        title = dependencies.stringProvider.string(Strings.file_claim_screen_title),
                        showBackButton = true,
                        onBackPressed = ::onBackButtonClicked,
                    )
                }
                // Only the offer selection step swaps in its own title; back still goes through
                // the same handler, which moves to the previous state.
                ClaimState.OfferSelection -> {
                    SwiftlyTopBarViewState.Simple(
                        title = dependencies.stringProvider.string(Strings.file_claim_offer_selection_title),
                        showBackButton = true,
                        onBackPressed = ::onBackButtonClicked,
                    )
                }
                // Success/Error - no top bar.
                ClaimState.Success, ClaimState.Error -> null
            }
        ),
        state.mapViewState(
            dependencies.stringProvider,
            emailValidator = emailValidator,
            phoneValidator = phoneValidator,
            onOfferRowClicked = ::onOfferRowClicked,
            onSubmitClicked = ::onCtaClicked,
            onErrorCtaClicked = ::onCtaClicked,
            onContactSupportCtaClicked = ::onContactSupportCtaClicked,
            onSuccessCtaClicked = ::onCtaClicked,
            onOfferSelectionCtaClicked = ::onOfferSelectionCtaClicked,
            onOfferSelectionRowTapped = ::onOfferSelectionRowTapped,
            offerSelectionRowOtherId = otherSelectionRowKey,
        )
    )

    /**
     * handleCommonIntent suspends, so the click is launched as a coroutine tied to the attached
     * lifecycle. This gives the on-screen back arrow the same behaviour as a system back press.
     */
    private fun onBackButtonClicked() {
        launchAttached { handleCommonIntent(CommonIntent.OnBackPressed) }
    }

    /**
     * Every offer row click dispatches the same intent without the row's id; the choice of offer
     * happens later through onOfferSelectionRowTapped.
     */
    private fun onOfferRowClicked(id: String) = dispatchIntent(FileAClaimIntent.OnSelectOfferRowClicked)

    private fun onCtaClicked() = dispatchIntent(FileAClaimIntent.OnCtaClicked)

    private fun onContactSupportCtaClicked() = dispatchIntent(FileAClaimIntent.OnContactSupportCtaClicked)

    private fun onOfferSelectionCtaClicked() = dispatchIntent(FileAClaimIntent.OnOfferSelectionCtaClicked)

    /**
     * Unlike the other callbacks, this one carries the tapped offer id inside the intent so the
     * reducer knows which rebate was picked.
     */
    private fun onOfferSelectionRowTapped(offerId: String) = dispatchIntent(FileAClaimIntent.OnSelectedOfferRowTapped(offerId))

    /**
     * This and onDialogDismissed are wired only into the missing-details modal built in the
     * OnCtaClicked branch.
     */
    private fun onDialogConfirmed() = dispatchIntent(FileAClaimIntent.OnDialogConfirmed)

    private fun onDialogDismissed() = dispatchIntent(FileAClaimIntent.OnDialogDismissed)

    // Fetches the available rebates only if the state has none yet.
    private suspend fun onSelectOfferRowClicked(state: FileAClaimModelState) {
        // A non-empty cached list only toggles the selection dialog. A null or empty list falls to
        // the run block instead. There, a successful fetch stores the list but does not toggle the
        // dialog in this method.
        state.availableRebates?.takeIf(List<*>::isNotEmpty)?.also {
            updateState(FileAClaimIntentConsequence.ToggleSelectOfferDialog)
        } ?:run {
            // Requests rebates in the Available and Clipped states; the remaining arguments are
            // passed as null or false.
            rebatesInteractor.getRebates(listOf(RebateState.Available, RebateState.Clipped), null, null, null, false, null)
                .doOnSuccess {
                    updateState(FileAClaimIntentConsequence.SetAvailableRebatesList(it))
                }.doOnError {
                    // A fresh random UUID gives each failure its own toast id, so repeated
                    // failures raise separate alerts.
                    showToastAlert(
                        ToastAlertViewState.Error(
                            id = UUID.randomUUID().toString(),
                            titleSemanticText = SemanticText.Raw(dependencies.stringProvider.string(Strings.common_error)),
                            subtitleSemanticText = SemanticText.Raw(dependencies.stringProvider.string(Strings.common_error_cta)),
                            leadingIcon = SemanticIcon.Error,
                            trailingIcon = null,
                            onTrailingIconClicked = null,
                        )
                    )
                }
        }
    }

    /**
     * The modelState parameter is the snapshot the intent was dispatched with. It shadows the
     * property, so the contact-support branch uses this.modelState to read the view model's
     * current state instead.
     */
    override suspend fun handleIntent(modelState: FileAClaimModelState, intent: FileAClaimIntent) {
        when (intent) {
            is FileAClaimIntent.OnSelectedOfferRowTapped -> {
                // The reducer receives the view model itself as well as the intent and the
                // snapshot state.
                updateState(
                    SelectRebateReducer(intent = intent, viewModel = this@DefaultFileAClaimViewModel, state = modelState)
                )
            }
            FileAClaimIntent.OnSelectOfferRowClicked -> {
               onSelectOfferRowClicked(modelState)
            }
            // Moves forward from offer selection; OnCtaClicked also reaches this when the claim
            // state is OfferSelection.
            FileAClaimIntent.OnOfferSelectionCtaClicked -> {
                updateState(FileAClaimIntentConsequence.MoveToNextState)
            }
            FileAClaimIntent.OnCtaClicked -> {
                // Checks run in order. A failed load, or Error or Success, closes the screen.
                // OfferSelection is forwarded as OnOfferSelectionCtaClicked. A null or empty phone
                // number or store address shows a confirmation dialog. Only otherwise is the claim
                // submitted. For example, FileAClaim with a phone number but an empty address
                // shows the dialog.
                if (modelState.commonState.dataLoadState == LoadState.Failed || modelState.claimState in listOf(ClaimState.Error, ClaimState.Success)) {
                    handleExternalEvent(CommonExternalEvent.DidPressBack())
                } else if (modelState.claimState == ClaimState.OfferSelection) {
                    // Re-dispatched through onIntent rather than calling updateState directly, so
                    // it goes through the normal intent handling.
                    onIntent(FileAClaimIntent.OnOfferSelectionCtaClicked)
                } else if (modelState.shopperPhoneNumber.isNullOrEmpty() || modelState.claimStoreAddress.isNullOrEmpty()) {
                    showDialog(
                        SwiftlyDialogViewState.ModalNoIcon(
                            title = dependencies.stringProvider.string(Strings.file_claim_dialog_title),
                            description = dependencies.stringProvider.string(Strings.file_claim_dialog_text),
                            buttons = ModalButtonViewState.defaultButtons(
                                cancelButtonText = dependencies.stringProvider.string(Strings.file_claim_dialog_negative_cta),
                                callToActionText = dependencies.stringProvider.string(Strings.file_claim_dialog_positive_cta),
                                onCancel = ::onDialogDismissed,
                                onCallToAction = ::onDialogConfirmed,
                            ),
                            onDismissRequest = ::onDialogDismissed
                        )
                    )
                } else {
                    submitClaim(modelState)
                }
            }
            // Confirming submits with the same snapshot, so a claim can go out without a phone
            // number or store address; the dialog is dismissed first.
            FileAClaimIntent.OnDialogConfirmed -> {
                dismissDialog()
                submitClaim(modelState)
            }
            FileAClaimIntent.OnDialogDismissed -> {
                dismissDialog()
            }
            // The support address comes from the rebates configuration. The body uses the template
            // with the email when shopperEmail is non-empty, and the no-email template otherwise.
            // A null loyalty id is passed as an empty string in both cases.
            FileAClaimIntent.OnContactSupportCtaClicked -> {
                handleExternalEvent(
                    FileAClaimExternalEvent.DidPressContactSupportCta(
                        email = dependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.supportEmail,
                        subject = dependencies.stringProvider.string(Strings.rebates_upload_support_email_subject),
                        body = this.modelState.shopperEmail?.takeIf(String::isNotEmpty)
                        ?.let { email ->
                            dependencies.stringProvider.formatted(
                                key = Strings.rebates_upload_support_email_body_template,
                                email,
                                this.modelState.shopperLoyaltyId ?: ""
                            )
                        } ?: dependencies.stringProvider.formatted(
                            key = Strings.rebates_upload_support_email_body_template_no_email,
                            this.modelState.shopperLoyaltyId ?: ""
                        ),
                    )
                )
            }
        }
    }

    /**
     * Applies FileAClaimMultiAction before the network call, so the state changes before the
     * result is known. A null email, comment, transaction id or activity type becomes an empty
     * string, while the rebate id, phone and address may be passed as null.
     */
    private suspend fun submitClaim(modelState: FileAClaimModelState) {
        updateState(FileAClaimIntentConsequence.FileAClaimMultiAction)
        rebatesInteractor.fileClaim(
            shopperEmail = modelState.shopperEmail.orEmpty(),
            claimComment = modelState.claimComment.orEmpty(),
            rebateId = modelState.selectedOfferData?.id,
            shopperPhoneNumber = modelState.shopperPhoneNumber,
            shopperAddress = modelState.claimStoreAddress,
            shopperSelectedOption = modelState.activityType?.name.orEmpty(),
            additionalInformation = modelState.transactionId.orEmpty(),
        ).doOnSuccess {
            // Success and failure log the same event type, differing only in the outcome text,
            // with the selected activity name from the same snapshot.
            dependencies.telemetryLogger.logEvent(
                event = ClaimSubmissionAttempt(
                    shopperSelectedOption = modelState.activityType?.name.orEmpty(),
                    outcome = "success"
                )
            )
            // The consequence receives a Unit success; the interactor's success value is not
            // carried into the state.
            updateState(FileAClaimIntentConsequence.ApplySingleClaimOutcome(Outcome.Success(Unit)))
        }.doOnError {
            dependencies.telemetryLogger.logEvent(
                event = ClaimSubmissionAttempt(
                    shopperSelectedOption = modelState.activityType?.name.orEmpty(),
                    outcome = "failure"
                )
            )
            // The interactor's error is wrapped unchanged, so the consequence can react to the
            // specific failure.
            updateState(FileAClaimIntentConsequence.ApplySingleClaimOutcome(Outcome.Error(it)))
        }
    }

}
