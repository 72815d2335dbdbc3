/*
 * Drives a rebate scan call-to-action screen: it tracks the shopper's sign-in, the receipt lock
 * and the rebate's details in model state, and maps that state into an optional scan button.
 * Attaching seeds state from the arguments and starts two background jobs: one follows the shopper
 * account, and one reads the receipt lock only when the scan style is ScanOnly. When the button is
 * clicked, `handleIntent` asks for sign-in, shows a locked-submission dialog, or emits a scan
 * event. The dialog's buttons come back as intents through `onIntent`, and confirming leads to
 * either a file-a-claim event or a support email event.
 */
package com.caltano.platform.ui.loyalty.bralevo

import app.rebates.reducers.BraleVoStateUpdater
import com.caltano.platform.domain.auth.DefaultShopperAccountInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.domain.loyalty.models.OfferType
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.bralevo.DefaultBraleVoInteractor
import com.caltano.platform.framework.config.RebateCtaConfiguration
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.ModalButtonRole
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import loyalty.bralevo.BraleVoAccountUpdater
import loyalty.bralevo.RebateToOfferMapper

internal class DefaultBraleVoViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    internal val viewModelDependencies: ViewModelDependencies,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val rebatesInteractor: DefaultRebatesInteractor,
    private val braleVoInteractor: DefaultBraleVoInteractor,
) : BaseSwiftlyMviModel<BraleVoModelState, BraleVoArguments, BraleVoIntent, BraleVoViewState, BraleVoExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = BraleVoModelStateFactory,
    dependencies = viewModelDependencies,
), BraleVoViewModel {

    /**
     * Seeds model state from the arguments before either job starts, so the jobs and later
     * `loadData` calls read the couponId and isRebate values taken from those arguments.
     */
    override fun onAttached(args: BraleVoArguments) {
        super.onAttached(args)
        updateState(BraleVoStateUpdater(args, 1))

        // `collectLatest` drops unfinished work for an older account emission when a newer one
        // arrives, so the stored auth status and account track the latest value.
        launchAttached {
            (shopperAccountInteractor as DefaultShopperAccountInteractor).shopperAccountWithAuthFlow.collectLatest { shopperAccount ->
                updateState(
                    BraleVoAccountUpdater(
                        authenticationStatus = shopperAccount.authStatus,
                        shopperAccount = shopperAccount.shopperAccount,
                    )
                )
            }
        }

        launchAttached {
            val loyaltyConfiguration = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration
            // The lock flag is read only under the ScanOnly style. Under any other style this job
            // leaves isReceiptSubmissionLocked as the factory set it.
            if (loyaltyConfiguration.rebatesConfiguration.rebateCtaStyle != RebateCtaConfiguration.ScanOnly) {
                return@launchAttached
            }

            // Only a successful result writes the flag, and it is read once here rather than
            // observed.
            braleVoInteractor.receiptSubmissionLockSource.isReceiptSubmissionLocked()
                .doOnSuccess { locked -> updateState { it.copy(isReceiptSubmissionLocked = locked) } }
        }
    }

    /**
     * Only a rebate with a couponId triggers a fetch. Any other case reports success with no work,
     * so couponDetails stays unset.
     */
    override suspend fun loadData(reloadAllRecords: Boolean): Outcome<*, *> {
        if (!getModelState().isRebate || getModelState().couponId == null) return Outcome.Success(Unit)

        // The `!!` relies on the null check above. The fetched rebate becomes an offer through a
        // mapper built with this view model, and only a successful mapping is stored as
        // couponDetails. The fetch outcome is returned to the caller.
        return rebatesInteractor.getRebateById(getModelState().couponId!!)
            .mapSuccess(RebateToOfferMapper(viewModel = this))
            .doOnSuccess { offer ->
                updateState { it.copy(couponDetails = offer) }
            }
    }

    /**
     * Derives the button from current state and the configured CTA style each time state changes.
     */
    override fun mapViewState(currentState: BraleVoModelState): BraleVoViewState {
        val commonState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        val rebateCtaStyle =
            viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.rebateCtaStyle
        val offer = currentState.couponDetails

        // `&&` binds tighter than `||`, so a button shows when no offer is loaded, or when the
        // style is ClipAndScan and the offer is UNCLAIMED or CLAIMED. For example, under ScanOnly
        // a loaded offer gets no button, and under ClipAndScan a CLAIMED offer keeps it.
        return BraleVoViewState(
            commonViewState = commonState,
            button = if (offer == null || rebateCtaStyle == RebateCtaConfiguration.ClipAndScan && offer.state in setOf(
                    CouponState.UNCLAIMED,
                    CouponState.CLAIMED
                )
            ) {
                // The global CTA mode pairs the short label with a content-hugging width.
                // Otherwise the full label fills the width.
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.IconWithText(
                        icon = SwiftlyButtonIcon(
                            icon = SemanticIcon.Scan,
                            orientation = SwiftlyIconOrientation.Leading
                        ),
                        text = viewModelDependencies.stringProvider.string(
                            if (currentState.useGlobalCtaButton) {
                                Strings.receipt_scan_cta_button_short_text
                            } else {
                                Strings.receipt_scan_cta_button_text
                            }
                        ),
                    ),
                    height = SwiftlyButtonHeight.Tall,
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    width = if (currentState.useGlobalCtaButton) SwiftlyButtonWidth.Hug else SwiftlyButtonWidth.Fill,
                )
            } else {
                // A null button means the screen shows no scan CTA for this state.
                null
            }
        )
    }

    /**
     * Click handling checks its cases in order: sign-in first, then the receipt lock, and only
     * then the scan. A locked shopper who is not signed in is sent to sign in rather than shown
     * the dialog.
     */
    override suspend fun handleIntent(modelState: BraleVoModelState, intent: BraleVoIntent) = when (intent) {
        BraleVoIntent.OnBraleVoClicked -> when {
            modelState.authenticationRequired -> {
                handleExternalEvent(BraleVoExternalEvent.AuthorizationRequired)
            }

            // A locked submission shows a dialog instead of opening the scanner.
            modelState.isReceiptSubmissionLocked -> {
                with(viewModelDependencies.stringProvider) {
                    // Dismissing the dialog from outside and pressing its cancel button go to the
                    // same Dismissed intent. The confirmation button goes to Confirmed, and both
                    // return through `handleIntent`.
                    showDialog(
                        dialogViewState = SwiftlyDialogViewState.ModalNoIcon(
                            title = string(
                                Strings.coupon_details_scan_locked_submission_dialog_title
                            ),
                            description = string(
                                Strings.coupon_details_scan_locked_submission_dialog_text
                            ),
                            onDismissRequest = ::onLockedReceiptSubmissionDialogDismissed,
                            buttons = listOf(
                                ModalButtonViewState(
                                    "ModalButtonViewState.cancel",
                                    label = string(
                                        Strings.coupon_details_scan_locked_submission_dialog_close_button
                                    ),
                                    role = ModalButtonRole.CANCEL,
                                    action = ::onLockedReceiptSubmissionDialogDismissed,
                                ),
                                ModalButtonViewState(
                                    "ModalButtonViewState.confirmation",
                                    label = string(
                                        Strings.coupon_details_scan_locked_submission_dialog_primary_button
                                    ),
                                    role = ModalButtonRole.CONFIRMATION,
                                    action = ::onLockedReceiptSubmissionDialogConfirmed,
                                )
                            )
                        )
                    )
                }
            }

            else -> handleExternalEvent(
                event = BraleVoExternalEvent.DidPressScanReceipt(
                    offerData = OfferData(
                        offerId = getModelState().couponId,
                        offerType = OfferType.Rebate
                    )
                )
            )
        }

        // Confirming the locked dialog sends the shopper to support. `useFileAClaimScreen` chooses
        // between a file-a-claim event and a support email event.
        BraleVoIntent.OnLockedReceiptSubmissionDialogConfirmed -> {
            // Closes the dialog before emitting the navigation event, so it is not left open
            // behind the next screen.
            dismissDialog()

            if (viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.useFileAClaimScreen) {
                handleExternalEvent(
                    event = BraleVoExternalEvent.DidPressBraleVoContactSupportFileClaim(
                        offerId = getModelState().couponId,
                    )
                )
            } else {
                // The email recipient comes from configuration, and the subject comes from a fixed
                // string resource.
                val recipient =
                    viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.supportEmail
                val subject = viewModelDependencies.stringProvider.string(Strings.rebates_upload_support_email_subject)
                handleExternalEvent(
                    BraleVoExternalEvent.DidPressContactSupport(
                        email = recipient,
                        subject = subject,
                        body = if (!getModelState().shopperAccountEmail.isNullOrEmpty()) {
                            // If the account has a non-empty email, the body template takes the
                            // email and the loyalty id. A null loyalty id becomes an empty string.
                            viewModelDependencies.stringProvider.formatted(
                                Strings.rebates_upload_support_email_body_template,
                                getModelState().shopperAccountEmail.orEmpty(),
                                getModelState().shopperAccountLoyaltyId.orEmpty()
                            )
                        } else {
                            // With no account email, the body template takes only the loyalty id,
                            // which defaults to an empty string.
                            viewModelDependencies.stringProvider.formatted(
                                Strings.rebates_upload_support_email_body_template_no_email,
                                getModelState().shopperAccountLoyaltyId.orEmpty()
                            )
                        }
                    )
                )
            }
        }

        // Cancelling only closes the dialog and changes no state.
        BraleVoIntent.OnLockedReceiptSubmissionDialogDismissed -> dismissDialog()
    }

    /**
     * Callbacks handed to the dialog turn button presses into intents, so dialog actions go
     * through the same intent handling as screen events.
     */
    private fun onLockedReceiptSubmissionDialogDismissed() = onIntent(BraleVoIntent.OnLockedReceiptSubmissionDialogDismissed)

    private fun onLockedReceiptSubmissionDialogConfirmed() = onIntent(BraleVoIntent.OnLockedReceiptSubmissionDialogConfirmed)
}
