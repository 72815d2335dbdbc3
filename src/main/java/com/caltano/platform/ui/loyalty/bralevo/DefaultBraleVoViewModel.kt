package com.caltano.platform.ui.loyalty.bralevo

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.domain.loyalty.models.OfferType
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.bralevo.DefaultBraleVoInteractor
import com.caltano.platform.framework.config.RebateCtaConfiguration
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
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

/**
 * Receipt-scan screen model: tracks auth and submission-lock state, loads the rebate offer, and
 * turns the scan CTA into auth, locked-dialog or scan events.
 */
internal class DefaultBraleVoViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val rebatesInteractor: DefaultRebatesInteractor,
    private val braleVoInteractor: DefaultBraleVoInteractor,
) : BaseSwiftlyMviModel(
    singleThreadDispatcher = singleThreadDispatcher,
    initialModelState = BraleVoModelStateFactory.initialState,
    viewModelDependencies = viewModelDependencies,
), BraleVoViewModel {

    override fun onAttached(args: BraleVoArguments) {
        super.onAttached(args)
        // Args-based state is applied before the collectors start, so account and lock updates
        // land on top of it, not under it.
        updateState(BraleVoStateFactory.initialState(args))

        launchAttached {
            // collectLatest keeps auth status and account fields current for every emission while
            // attached; authenticationRequired is checked against these when scanning.
            shopperAccountInteractor.getShopperAccountWithAuthFlow().collectLatest { shopperAccount ->
                updateState(
                    BraleVoAccountStateFactory.currentState(
                        authStatus = shopperAccount.authStatus,
                        shopperAccount = shopperAccount.shopperAccount,
                    )
                )
            }
        }

        launchAttached {
            val loyaltyConfiguration = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration
            // The submission lock is only queried in ScanOnly mode; in other modes
            // isReceiptSubmissionLocked keeps whatever the initial state set.
            if (loyaltyConfiguration.rebatesConfiguration.rebateCtaStyle != RebateCtaConfiguration.ScanOnly) {
                return@launchAttached
            }

            braleVoInteractor.receiptSubmissionLockSource.isReceiptSubmissionLocked()
                .mapSuccess(ReceiptSubmissionLockedMapper(viewModel = this))
        }
    }

    override suspend fun loadData(reloadAllRecords: Boolean): Outcome<Unit> {
        // Non-rebate screens, or ones without a coupon id, skip the fetch and succeed, leaving
        // couponDetails null so the CTA stays visible.
        if (!getModelState().isRebate || getModelState().couponId == null) return Outcome.Success(Unit)

        // The null check above guards this couponId.
        return rebatesInteractor.getRebateById(getModelState().couponId!!)
            .mapSuccess(RebateToOfferMapper(viewModel = this))
            .doOnSuccess { offer ->
                updateState(BraleVoPostLoadStateFactory.applyOffer(offer))
            }
    }

    override fun mapViewState(currentState: BraleVoModelState): BraleVoViewState {
        val commonState = mapCommonState(currentState, viewModelDependencies.strings)
        val rebateCtaStyle =
            viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.rebateCtaStyle
        val offer = currentState.couponDetails

        return BraleVoViewState(
            commonState = commonState,
            ctaButtonViewState = if (offer == null || rebateCtaStyle == RebateCtaConfiguration.ClipAndScan && offer.state in setOf(
                    CouponState.UNCLAIMED,
                    CouponState.CLAIMED
                )
            ) {
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.IconWithText(
                        icon = SwiftlyButtonIcon(
                            icon = SemanticIcon.Scan,
                            orientation = SwiftlyIconOrientation.Leading
                        ),
                        text = viewModelDependencies.strings.string(
                            resId = if (currentState.useGlobalCtaButton) {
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
                null
            }
        )
    }

    override suspend fun handleIntent(modelState: BraleVoModelState, intent: BraleVoIntent) = when (intent) {
        // Order matters: an unauthenticated shopper gets the auth event even if submissions are
        // locked, and the scan event only fires when neither applies.
        BraleVoIntent.OnBraleVoClicked -> when {
            modelState.authenticationRequired -> {
                handleExternalEvent(BraleVoExternalEvent.AuthorizationRequired)
            }

            modelState.isReceiptSubmissionLocked -> {
                with(viewModelDependencies.strings) {
                    // Dismissing the dialog and pressing its cancel button both route to the same
                    // dismissed intent.
                    showDialog(
                        dialogViewState = SwiftlyDialogViewState.ModalNoIcon(
                            title = string(
                                Strings.coupon_details_scan_locked_submission_dialog_title
                            ),
                            body = string(
                                Strings.coupon_details_scan_locked_submission_dialog_text
                            ),
                            onDismissHandler = ::onLockedReceiptSubmissionDialogDismissed,
                            buttons = listOf(
                                ModalButtonViewState(
                                    "ModalButtonViewState.cancel",
                                    text = string(
                                        Strings.coupon_details_scan_locked_submission_dialog_close_button
                                    ),
                                    role = ModalButtonRole.CANCEL,
                                    onClickHandler = ::onLockedReceiptSubmissionDialogDismissed,
                                ),
                                ModalButtonViewState(
                                    "ModalButtonViewState.confirmation",
                                    text = string(
                                        Strings.coupon_details_scan_locked_submission_dialog_primary_button
                                    ),
                                    role = ModalButtonRole.CONFIRMATION,
                                    onClickHandler = ::onLockedReceiptSubmissionDialogConfirmed,
                                )
                            )
                        )
                    )
                }
            }

            else -> handleExternalEvent(
                event = BraleVoExternalEvent.DidPressScanReceipt(
                    data = OfferData(
                        couponId = getModelState().couponId,
                        offerType = OfferType.Rebate
                    )
                )
            )
        }

        BraleVoIntent.OnLockedReceiptSubmissionDialogConfirmed -> {
            // The dialog is closed first so the support flow opens without it still on screen.
            dismissDialog()

            // Config picks the in-app file-a-claim screen over composing a support email.
            if (viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.useFileAClaimScreen) {
                handleExternalEvent(
                    event = BraleVoExternalEvent.DidPressBraleVoContactSupportFileClaim(
                        couponId = getModelState().couponId,
                    )
                )
            } else {
                val recipient =
                    viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.supportEmail
                val subject = viewModelDependencies.strings.string(resId = Strings.rebates_upload_support_email_subject)
                handleExternalEvent(
                    BraleVoExternalEvent.DidPressContactSupport(
                        recipient = recipient,
                        subject = subject,
                        body = if (!getModelState().shopperAccountEmail.isNullOrEmpty()) {
                            viewModelDependencies.strings.formatted(
                                resId = Strings.rebates_upload_support_email_body_template,
                                getModelState().shopperAccountEmail.orEmpty(),
                                getModelState().shopperAccountLoyaltyId.orEmpty()
                            )
                        } else {
                            viewModelDependencies.strings.formatted(
                                resId = Strings.rebates_upload_support_email_body_template_no_email,
                                getModelState().shopperAccountLoyaltyId.orEmpty()
                            )
                        }
                    )
                )
            }
        }

        // Only closes the dialog; no support or scan event is sent.
        BraleVoIntent.OnLockedReceiptSubmissionDialogDismissed -> dismissDialog()
    }
}
