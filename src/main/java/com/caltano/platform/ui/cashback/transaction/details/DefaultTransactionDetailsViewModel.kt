/*
 * Runs the cashback transaction-details screen. On attach it copies the screen arguments into
 * model state and keeps collecting the shopper account so the email and loyalty id used for
 * support mail stay current. loadData fetches the activity by transaction id and activity type and
 * stores it in state. mapViewState renders the top bar and the details content and wires row taps
 * to private handlers. The file-claim row opens a confirmation dialog whose buttons dispatch
 * intents back into handleIntent. There the dialog is dismissed and, depending on configuration, a
 * claim-screen, details or support-email external event is emitted.
 */
package com.caltano.platform.ui.cashback.transaction.details

import app.cashback2.RebateActivityUpdater
import app.cashback2.ShopperEmailUpdater
import app.cashback2.TransactionDetailsCopier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.framework.config.RebatesConfiguration
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ClaimFileButtonTapped
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.cashback.transaction.details.TransactionDetailsExternalEvent.DidClickDetailsRow
import com.caltano.platform.ui.cashback.transaction.details.TransactionDetailsExternalEvent.DidClickFileClaimRow
import com.caltano.platform.ui.cashback.transaction.details.TransactionDetailsExternalEvent.DidPressTransactionDetailsContactSupportFileClaim
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

class DefaultTransactionDetailsViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val dependencies: ViewModelDependencies,
    private val cashbackInteractor: DefaultCashbackInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
) : BaseSwiftlyMviModel<TransactionDetailsModelState, TransactionDetailsArguments, TransactionDetailsIntent, TransactionDetailsViewState, TransactionDetailsExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = TransactionDetailsModelStateFactory,
    dependencies = dependencies,
), TransactionDetailsViewModel {

    override val refreshOnActive: Boolean = true

    /**
     * A getter rather than a stored value, so each access reads the configuration provider again
     * and later changes to the rebates settings are seen on the next read.
     */
    private val rebatesConfiguration: RebatesConfiguration get() = dependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration

    override suspend fun handleIntent(state: TransactionDetailsModelState, intent: TransactionDetailsIntent) {
        when (intent) {
            // When the activity has not loaded or carries no rebate id, this intent does nothing.
            TransactionDetailsIntent.OnDetailsRowClicked -> state.activityDetails?.rebateId?.also {
                handleExternalEvent(DidClickDetailsRow(rebateId = it))
            }
            // Opens the same dialog that the file-claim row callback wired in mapViewState opens.
            TransactionDetailsIntent.OnFileClaimRowClicked -> showClaimConfirmationDialog()

            TransactionDetailsIntent.OnClaimConfirmationDialogCancelPressed -> {
                dismissDialog()
            }

            TransactionDetailsIntent.OnClaimConfirmationDialogProceedPressed -> {
                // Every dialog button path dismisses the dialog first, so the modal is gone before
                // any navigation or email event is emitted.
                dismissDialog()

                dependencies.telemetryLogger.logEvent(ClaimFileButtonTapped.log)

                // The configuration flag picks the route: the in-app claim screen, or a prefilled
                // support email.
                if (rebatesConfiguration.useFileAClaimScreen) {
                    // These values come from the current model state and may be null if the
                    // activity details are missing. They are passed to the event unchanged.
                    val availableRebateId = modelState.activityDetails?.rebateId
                    val activityType = modelState.activityDetails?.activityType
                    val transactionId = modelState.transactionId
                    handleExternalEvent(
                        DidClickFileClaimRow(
                            offerId = availableRebateId,
                            activityType = activityType,
                            transactionId = transactionId,
                        )
                    )
                } else {
                    val supportEmail = rebatesConfiguration.supportEmail
                    val subject: String = dependencies.stringProvider.string(Strings.rebates_upload_support_email_subject)
                    val email = modelState.shopperAccountEmail
                    // A non-null, non-empty email selects the template that takes both email and
                    // loyalty id. A null or empty email falls back to the template that takes only
                    // the loyalty id. A null loyalty id is passed as an empty argument in either
                    // case.
                    val body: String = if (email.isNullOrEmpty().not()) {
                        dependencies.stringProvider.formatted(
                            Strings.rebates_upload_support_email_body_template,
                            modelState.shopperAccountEmail ?: "",
                            modelState.shopperAccountLoyaltyId ?: "",
                        )
                    } else {
                        dependencies.stringProvider.formatted(
                            Strings.rebates_upload_support_email_body_template_no_email,
                            modelState.shopperAccountLoyaltyId ?: "",
                        )
                    }
                    handleExternalEvent(
                        DidPressTransactionDetailsContactSupportFileClaim(
                            supportEmail = supportEmail,
                            subject = subject,
                            body = body,
                        )
                    )
                }
            }

            // The offer button is only added to the dialog when a rebate id exists, but the id is
            // still null-checked here before the event is emitted.
            TransactionDetailsIntent.OnClaimConfirmationDialogOfferPressed -> {
                dismissDialog()

                state.activityDetails?.rebateId?.also {
                    handleExternalEvent(
                        DidClickDetailsRow(rebateId = it)
                    )
                }
            }
        }
    }

    /**
     * Needs both transactionId and activityType in state. If either is null, it returns
     * Outcome.Error(Error.Network) without calling the interactor. On success the fetched activity
     * is written into state through RebateActivityUpdater. The outcome is returned in both cases.
     */
    override suspend fun loadData(reload: Boolean): Outcome<*, *> {
        val transactionId = modelState.transactionId ?: return Outcome.Error(Error.Network)
        val activityType = modelState.activityType ?: return Outcome.Error(Error.Network)
        return cashbackInteractor.getCashbackBalanceActivity(transactionId, activityType)
            .doOnSuccess { data ->
                updateState(
                    RebateActivityUpdater(activity = data),
                )
            }
    }

    override fun mapViewState(currentState: TransactionDetailsModelState): TransactionDetailsViewState {
        val stringProvider = dependencies.stringProvider

        // The file-claim row is shown when the claim screen is enabled or a support email is
        // configured. For example, with the flag false and an empty support email, the row is
        // hidden, so the proceed path never builds a mail with no recipient.
        return TransactionDetailsViewState(
            commonViewState = mapCommonState(currentState, stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = stringProvider.string(Strings.transaction_details_title),
                    showBackButton = true,
                    onBackPressed = ::navigateBack,
                )
            ),
            transactionDetailsContent = currentState.mapTransactionDetails(
                strings = stringProvider,
                onDetailsRowClicked = ::onDetailsRowClicked,
                showFileClaim = rebatesConfiguration.useFileAClaimScreen || rebatesConfiguration.supportEmail.isNotEmpty(),
                onFileClaimRowClicked = ::showClaimConfirmationDialog,
                dateFormatter = dependencies.formatters.dateTimeFormatter,
            ),
        )
    }

    /**
     * The title and description use the TLOG strings only for that activity type, and the generic
     * strings for every other type, including null. Buttons are ordered cancel, offer, confirm.
     * listOfNotNull drops the offer button when there is no rebate id, so the dialog then shows
     * two buttons. Dismissing the dialog from outside is treated the same as pressing cancel.
     */
    private fun showClaimConfirmationDialog() {
        val stringProvider = dependencies.stringProvider
        val activityType = modelState.activityType
        val showOffer = modelState.activityDetails?.rebateId != null
        showDialog(
            dialogViewState = SwiftlyDialogViewState.ModalNoIcon(
                title = if (activityType == RebateActivityType.TLOG) {
                    stringProvider.string(Strings.transaction_details_add_claim_confirmation_dialog_tlog_title)
                } else {
                    stringProvider.string(Strings.transaction_details_add_claim_confirmation_dialog_title)
                },
                description = if (activityType == RebateActivityType.TLOG) {
                    stringProvider.string(Strings.transaction_details_add_claim_confirmation_dialog_tlog_description)
                } else {
                    stringProvider.string(Strings.transaction_details_add_claim_confirmation_dialog_description)
                },
                buttons = listOfNotNull(
                    ModalButtonViewState(
                        id = "ModalButtonViewState.cancel",
                        label = stringProvider.string(Strings.transaction_details_start_claim_dialog_negative_cta),
                        action = ::onClaimConfirmationDialogDismissed,
                        role = ModalButtonRole.CANCEL,
                    ),
                    if (showOffer) {
                        ModalButtonViewState(
                            id = "ModalButtonViewState.offer",
                            label = stringProvider.string(Strings.transaction_details_add_claim_confirmation_dialog_offer_action_button_text),
                            action = ::onClaimConfirmationDialogOfferPressed,
                            role = ModalButtonRole.CONFIRMATION,
                        )
                    } else {
                        null
                    },
                    ModalButtonViewState(
                        id = "ModalButtonViewState.confirmation",
                        label = stringProvider.string(Strings.transaction_details_add_claim_confirmation_dialog_action_button_text),
                        action = ::onClaimConfirmationDialogProceedClicked,
                        role = ModalButtonRole.CONFIRMATION,
                    ),
                ),
                onDismissRequest = ::onClaimConfirmationDialogDismissed,
            )
        )
    }

    /**
     * The base attach runs first, then the arguments are copied into state, so loadData and
     * mapViewState can read the transaction id and activity type afterward.
     */
    override fun onAttached(args: TransactionDetailsArguments) {
        super.onAttached(args)
        updateState(
            TransactionDetailsCopier(
                arguments = args,
            )
        )

        // Each account emitted by the flow rewrites the email-related fields in state.
        // collectLatest cancels any block still running for an older account when a newer one
        // arrives.
        launchAttached {
            shopperAccountInteractor.shopperAccountFlow
                .collectLatest { shopperAccount ->
                    updateState(
                        ShopperEmailUpdater(
                            account = shopperAccount,
                        )
                    )
                }
        }
    }

    // Transaction details taps
    private fun onDetailsRowClicked(rebateId: String) {
        // Emits the same event as the OnDetailsRowClicked intent, but uses the rebate id supplied
        // by the rendered row instead of reading it from state.
        handleExternalEvent(
            DidClickDetailsRow(rebateId = rebateId)
        )
    }

    // Claim confirmation dialog buttons are routed through the intent handler
    private fun onClaimConfirmationDialogDismissed() {
        // The dialog callbacks only dispatch intents, so the dismiss-then-act handling lives in
        // one place, in handleIntent, and runs against the state passed there.
        dispatchIntent(TransactionDetailsIntent.OnClaimConfirmationDialogCancelPressed)
    }

    private fun onClaimConfirmationDialogProceedClicked() {
        // Leads to the claim-screen or support-email branch in handleIntent.
        dispatchIntent(TransactionDetailsIntent.OnClaimConfirmationDialogProceedPressed)
    }

    private fun onClaimConfirmationDialogOfferPressed() {
        // Leads to the details event for the activity's rebate id.
        dispatchIntent(TransactionDetailsIntent.OnClaimConfirmationDialogOfferPressed)
    }
}
