package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.log.CashbackBalanceCashoutAttempt
import com.caltano.platform.framework.log.CashbackBalanceCashoutFailure
import com.caltano.platform.framework.log.CashbackEmailTap
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.errors.asEmptyStateDisplayError
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.util.date.DateFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

class DefaultCashbackBalanceViewModel constructor(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val cashbackInteractor: DefaultCashbackInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
) : BaseSwiftlyMviModel<CashbackBalanceArguments, CashbackBalanceModelState, CashbackBalanceIntent, CashbackBalanceViewState, CashbackBalanceExternalEvent>(
    singleThreadDispatcher,
    CashbackBalanceModelStateFactory,
    viewModelDependencies
),
    CashbackBalanceViewModel {

    override val refreshOnActive: Boolean = true

    override fun onAttached(args: CashbackBalanceArguments) {
        super.onAttached(args)
        launchAttached {
            // Each new shopper account emission replaces the stored PayPal email. This keeps the
            // cashout check and the alert in step with account edits made elsewhere.
            shopperAccountInteractor.shopperAccountFlow.collectLatest { shopperAccount ->
                updateState { state ->
                    state.copy(paypalEmail = shopperAccount.paypalEmail)
                }
            }
        }
    }

    override fun mapViewState(currentState: CashbackBalanceModelState): CashbackBalanceViewState {
        val stringProvider = viewModelDependencies.stringProvider
        val loadError = currentState.loadError
        val isLoading =
            getDataLoadState() is LoadState.Initialized || getDataLoadState() is LoadState.Loading
        // The skeleton shows only on a first load; a refresh that already has details keeps
        // showing the old balance while loading.
        val displaySkeleton = isLoading && currentState.details == null
        val dateFormatter = viewModelDependencies.dateFormatting.formatter
        // Only the first expiring entry feeds the subtitle and date; an empty list leaves both
        // null.
        val firstExpiringItem = currentState.details?.expiringSoonList?.firstOrNull()
        val updateDateExpiringSoon = firstExpiringItem?.let {
            stringProvider.formatted(
                Strings.cashback_balance_expiring_soon_amount_subtitle,
                it.amount
            )
        }
        val updateDateFormattedExpiringSoon = firstExpiringItem?.let {
            dateFormatter.format(
                it.expiryDate,
                DateFormat.ThreeLetterMonthDoubleDigitDayFullYear
            )
        }

        val topbarState = SwiftlyTopBarViewState.Simple(
            title = if (currentState.cashoutSucceeded) {
                stringProvider.string(Strings.cashback_balance_cashout_success_topbar)
            } else {
                stringProvider.string(Strings.cashback_balance_topbar)
            },
            showBackButton = true,
            onBackClicked = ::onBackButtonClicked
        )

        val screenState = CommonScreenViewState(topbar = topbarState, showTopBar = true)

        // Branch order matters: a load error wins over the skeleton, the skeleton over cashout
        // success, and success over the balance view.
        val contentState = when {
            // A failed load with no stored error does not show the error state and falls through
            // to the remaining branches.
            getDataLoadState() is LoadState.Failed && loadError != null -> {
                val errorEmptyState = loadError.asEmptyStateDisplayError(stringProvider)
                ContentState.Error(
                    emptyStateViewState = errorEmptyState.emptyStateViewState
                )
            }

            displaySkeleton -> {

                // The skeleton placeholder image shimmers and has an empty content description. It
                // appears only when the explainer image is enabled, matching the loaded layout.
                val skeletonExplainer = if (viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.cashbackBalanceExplainerImageEnabled) {
                    SwiftlyFullWidthImageViewState(
                        contentDescription = "",
                        image = SwiftlyImageSource.Semantic(imageId = SemanticImage.SwiftlyProductImage),
                        shimmering = true,
                    )
                } else {
                    null
                }
                ContentState.Skeleton(
                    explainer = skeletonExplainer,
                    expiringSection = SwiftlySectionViewState(
                        title = stringProvider.string(Strings.cashback_balance_expiring_soon_section_header),
                        items = List(3) {
                            // A fixed three placeholder rows stand in for the expiring-soon list
                            // while loading.
                            SwiftlyRowViewState.Skeleton()
                        },
                    )
                )
            }

            currentState.cashoutSucceeded -> {
                ContentState.CashOutSuccess(
                    emptyStateViewState = SwiftlyEmptyStateViewState(
                        iconId = SemanticIcon.Wallet,
                        iconColorId = SemanticColor.AccentsAccent,
                        message = stringProvider.formatted(
                            Strings.cashback_balance_cashout_success_empty_state,
                            currentState.paypalEmail.orEmpty()
                        )
                    ),
                    button = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            content = stringProvider.string(Strings.cashback_balance_cashout_success_button),
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall
                    ),
                    onButtonClicked = ::onFindMoreDealsButtonClicked
                )
            }

            else -> {
                val data = currentState.details
                // Before details arrive, the balance text is an empty string rather than null.
                val balance = data?.cashbackDisplay.orEmpty()
                val ffNewCashoutFlowEnabled =
                    viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow
                // This alert and the email row below are mutually exclusive: the alert needs a
                // null or empty email, the row a non-empty one. Both are suppressed when the new
                // cashout flow flag is on or showPaypalAlert is false.
                val alert = if (!ffNewCashoutFlowEnabled && currentState.showPaypalAlert && currentState.paypalEmail.isNullOrEmpty()) {
                    InContentAlertViewState.Neutral(
                        text = stringProvider.string(Strings.cashback_add_paypal_account_alert_label),
                        iconId = SemanticIcon.Check
                    )
                } else {
                    null
                }
                val paypalEmailPayload = if (!ffNewCashoutFlowEnabled && currentState.showPaypalAlert && currentState.paypalEmail?.isNotEmpty() == true) {
                    SwiftlyRowViewState.MultiLineSmallLabel(
                        leftLabel = stringProvider.string(Strings.cashback_balance_email_row_label),
                        rightLabel = currentState.paypalEmail,
                        rightLabelColorId = SemanticColor.TextInputFocused,
                        onClick = ::onEditPaypalEmailClicked
                    )
                } else {
                    null
                }
                val explainerImage = if (viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.cashbackBalanceExplainerImageEnabled) {
                    SemanticImage.CashbackBalanceExplainer
                } else {
                    null
                }
                ContentState.Balance(
                    balance = balance,
                    updateDateExpiringSoon = updateDateExpiringSoon,
                    updatedDateFormatted = updateDateFormattedExpiringSoon,
                    alert = alert,
                    paypalEmailPayload = paypalEmailPayload,
                    explainer = explainerImage?.let {
                        SwiftlyFullWidthImageViewState(
                            image = SwiftlyImageSource.Semantic(it),
                            background = SwiftlyImageBackground.Clear,
                        )
                    },
                    showEmptyState = data != null && data.expiringSoonList.isEmpty(),
                    noExpiringSoonEmptyStateText = stringProvider.string(Strings.cashback_balance_expiring_soon_section_empty_state),
                    expiringSoonSection = SwiftlySectionViewState(
                        title = stringProvider.string(Strings.cashback_balance_expiring_soon_section_header),
                        items = data?.expiringSoonList?.map { cashback ->
                            SwiftlyRowViewState.WithExtraText(
                                label = dateFormatter.format(
                                    date = cashback.expiryDate,
                                    format = DateFormat.FullMonthDoubleDigitDay
                                ),
                                extraText = cashback.amount,
                                onClick = ::onExpiringSoonItemClicked,
                            )
                        }.orEmpty(),
                    ),
                    button = if (data != null && data.cashbackInCents > 0) {

                        SwiftlyButtonViewState(
                            content = if (currentState.cashoutError != null) {
                                SwiftlyButtonContent.IconWithText(
                                    icon = SwiftlyButtonIcon(
                                        id = SemanticIcon.Refresh,
                                        orientation = SwiftlyIconOrientation.Leading
                                    ),
                                    text = stringProvider.string(Strings.common_error_cta)
                                )
                            } else {
                                SwiftlyButtonContent.Text(content = stringProvider.string(Strings.cashback_balance_cashout_button))
                            },
                            style = SwiftlyButtonStyle.Primary,
                            state = when {
                                // In-progress is checked before the error, so a retry shows the
                                // loading state even if an old error were still set.
                                currentState.cashoutInProgress -> SwiftlyButtonState.Loading
                                currentState.cashoutError != null -> SwiftlyButtonState.Failed
                                else -> SwiftlyButtonState.Active
                            },
                            height = SwiftlyButtonHeight.Tall
                        )
                    } else {
                        null
                    },
                    onAddPaypalAlertClicked = ::onAddPaypalAlertClicked,
                    onCashOutButtonClicked = ::onCashOutButtonClicked,
                )
            }
        }

        val commonState = mapCommonState(currentState, stringProvider)

        return CashbackBalanceViewState(
            commonState = commonState,
            screenState = screenState,
            contentState = contentState,
        )
    }

    override suspend fun handleIntent(
        state: CashbackBalanceModelState,
        intent: CashbackBalanceIntent,
    ) {
        when (intent) {
            CashbackBalanceIntent.OnAddPaypalAlertClicked -> {
                viewModelDependencies.telemetryLogger.logEvent(CashbackEmailTap())
                handleExternalEvent(CashbackBalanceExternalEvent.DidClickAddPaypalEmail)
            }

            CashbackBalanceIntent.OnAddPaypalDialogConfirmed -> {
                // The dialog is dismissed before navigating, so it is not left on screen behind
                // the add-email destination.
                dismissDialog()
                handleExternalEvent(CashbackBalanceExternalEvent.DidClickAddPaypalEmail)
            }

            CashbackBalanceIntent.OnAddPaypalDialogDismissed -> {
                dismissDialog()
            }

            is CashbackBalanceIntent.OnEditPaypalEmailClicked -> {
                viewModelDependencies.telemetryLogger.logEvent(CashbackEmailTap())
                // Editing the email logs the same tap event and leads to the same destination as
                // the add-PayPal alert.
                dismissDialog()
                handleExternalEvent(CashbackBalanceExternalEvent.DidClickAddPaypalEmail)
            }

            CashbackBalanceIntent.FindMoreDealsClicked -> {
                handleExternalEvent(CashbackBalanceExternalEvent.DidClickFindMoreDeals)
            }

            CashbackBalanceIntent.CashOutButtonClicked -> {
                handleCashoutButtonClicked(state)
            }
        }
    }

    private suspend fun handleCashoutButtonClicked(state: CashbackBalanceModelState) {
        val ffNewCashoutFlowEnabled =
            viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow
        // With the new flow on, cashout is handed off as an external event, with no email check,
        // attempt telemetry or in-screen progress.
        if (ffNewCashoutFlowEnabled) {
            handleExternalEvent(CashbackBalanceExternalEvent.DidClickCashout)
        } else {
            // Without a stored email, no cashout request is made; the user is asked to add a
            // PayPal account first.
            if (state.paypalEmail.isNullOrEmpty()) {
                val dialogState = SwiftlyDialogViewState.ModalNoIcon(
                    title = viewModelDependencies.stringProvider.string(Strings.cashback_add_paypal_account_dialog_title),
                    buttons = listOf(
                        ModalButtonViewState(
                            "ModalButtonViewState.cancel",
                            text = viewModelDependencies.stringProvider.string(
                                Strings.common_cancel
                            ),
                            role = ModalButtonRole.CANCEL,
                            onClick = ::onAddPaypalDialogDismissed,
                        ),
                        ModalButtonViewState(
                            "ModalButtonViewState.confirmation",
                            text = viewModelDependencies.stringProvider.string(Strings.cashback_add_paypal_account_dialog_add_button),
                            role = ModalButtonRole.CONFIRMATION,
                            onClick = ::onAddPaypalDialogConfirmed,
                        ),
                    ),
                    onDismiss = ::onAddPaypalDialogDismissed,
                )
                showDialog(dialogState)
            } else {

                // The attempt is logged only on the PayPal path, after the email check passes.
                viewModelDependencies.telemetryLogger.logEvent(CashbackBalanceCashoutAttempt("Paypal"))
                // Marks the cashout in progress and clears any earlier error before the request.
                // The button then shows loading rather than the failed state.
                updateState { state ->
                    state.copy(cashoutInProgress = true, cashoutError = null)
                }

                // This uses the state snapshot passed with the intent; the email is known
                // non-empty here because of the isNullOrEmpty check above. The `state` inside the
                // updateState lambdas below is the latest state, not this snapshot.
                cashbackInteractor.cashoutCashbackBalanceWithPaypal(paypalEmail = state.paypalEmail)
                    .doOnSuccess {
                        // Setting cashoutSucceeded switches both the top bar title and the content
                        // to the success view. cashoutError was already cleared when the attempt
                        // started.
                        updateState { state ->
                            state.copy(
                                cashoutSucceeded = true,
                                cashoutInProgress = false
                            )
                        }
                    }
                    .doOnError { error ->
                        val parsedError = error.parseErrorForAnalytics()

                        // The failure is logged with the parsed error text and the same payout
                        // method label as the attempt.
                        viewModelDependencies.telemetryLogger.logEvent(
                            CashbackBalanceCashoutFailure(
                                errorMessage = parsedError,
                                payoutMethod = "Paypal"
                            )
                        )

                        // Keeping the error in state turns the button into a retry button until
                        // the next attempt clears it.
                        updateState { state ->
                            state.copy(
                                cashoutError = error,
                                cashoutInProgress = false
                            )
                        }
                        // The toast auto-dismisses after 4000 ms.
                        showToastAlert(
                            ToastAlertViewState.Error(
                                text = viewModelDependencies.stringProvider.string(
                                    Strings.cashback_balance_cashout_error
                                )
                            ),
                            4000L.asDismissDelay()
                        )
                    }
            }
        }
    }

    /**
     * Only a successful fetch writes details, so a failed refresh leaves any previously loaded
     * balance in place.
     */
    override suspend fun loadData(refresh: Boolean) =
        cashbackInteractor.getCashbackBalanceDetails()
            .doOnSuccess { cashbackBalanceDetails ->
                updateState { state ->
                    state.copy(
                        details = cashbackBalanceDetails
                    )
                }
            }
}
