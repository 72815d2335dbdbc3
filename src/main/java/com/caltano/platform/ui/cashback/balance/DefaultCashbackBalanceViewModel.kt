/*
 * Runs the cashback balance screen. It loads balance details through the cashback interactor and
 * follows the shopper account flow to keep the PayPal email in model state. mapViewState turns
 * that state into one of four content states: error, skeleton, cashout success or balance. Taps on
 * the view state dispatch intents, and handleIntent turns them into external events or the
 * in-screen PayPal cashout. The ffNewCashoutFlow flag picks the cashout path. When it is on,
 * cashout only emits an event. When it is off, the screen shows a PayPal alert or email row, asks
 * for an account through a dialog, and tracks cashout progress, error and success in model state.
 */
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
import com.caltano.platform.resources.SemanticText
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

/**
 * Builds on BaseSwiftlyMviModel with the cashback balance state, arguments, intent, view state and
 * event types. CashbackBalanceModelStateFactory supplies the model state, and the dispatcher and
 * dependencies are passed to the base class.
 */
class DefaultCashbackBalanceViewModel constructor(
    dispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val cashbackInteractor: DefaultCashbackInteractor,
    private val interactor: ShopperAccountInteractor,
) : BaseSwiftlyMviModel<CashbackBalanceModelState, CashbackBalanceArguments, CashbackBalanceIntent, CashbackBalanceViewState, CashbackBalanceExternalEvent>(
    dispatcher,
    CashbackBalanceModelStateFactory,
    viewModelDependencies
),
    CashbackBalanceViewModel {

    /**
     * Set to true so the base model's refresh-on-active behaviour applies to this screen.
     */
    override val refreshOnActive: Boolean = true

    /**
     * Calls super first so the base attach setup runs before collection starts. It then collects
     * the shopper account flow for as long as the model is attached.
     */
    override fun onAttached(args: CashbackBalanceArguments) {
        super.onAttached(args)
        launchAttached {
            // collectLatest lets each new account emission overwrite paypalEmail. A null account
            // or missing attributes stores null, which every later check treats the same as an
            // empty email.
            interactor.shopperAccountFlow.collectLatest { shopperAccount ->
                updateState { copy(paypalEmail = shopperAccount?.attributes?.paypalEmail) }
            }
        }
    }

    /**
     * Branch order sets what shows. A load failure with an error wins first. The skeleton shows
     * only while loading with no details. A succeeded cashout replaces the balance, and everything
     * else renders the balance content.
     */
    override fun mapViewState(currentState: CashbackBalanceModelState): CashbackBalanceViewState {
        val stringProvider = viewModelDependencies.stringProvider
        val loadError = currentState.loadError
        // Both Initialized and Loading count as loading, so the skeleton can appear before the
        // first load has started.
        val isLoading =
            dataLoadState is LoadState.Initialized || dataLoadState is LoadState.Loading
        // A refresh after details are already loaded keeps showing the balance instead of the
        // skeleton. For example, during Loading with details present, isLoading is true but
        // displaySkeleton is false, so the else branch runs.
        val displaySkeleton = isLoading && currentState.details == null
        val dateFormatter = viewModelDependencies.formatters.dateTimeFormatter
        // Only the first entry of expiringSoonList feeds the summary amount and date. A null or
        // empty list leaves both texts null.
        val firstExpiringItem = currentState.details?.expiringSoonList?.firstOrNull()
        val updateDateExpiringSoon = firstExpiringItem?.let {
            stringProvider.formatted(
                Strings.cashback_balance_expiring_soon_amount_subtitle,
                it.amount
            )
        }
        val updateDateFormattedExpiringSoon = firstExpiringItem?.let {
            dateFormatter.format(
                it.expirationDate,
                DateFormat.ThreeLetterMonthDoubleDigitDayFullYear
            )
        }

        // The title switches to the success text once cashoutSucceeded is set. The back button
        // always shows and calls navigateBack.
        val topbarState = SwiftlyTopBarViewState.Simple(
            title = if (currentState.cashoutSucceeded) {
                stringProvider.string(Strings.cashback_balance_cashout_success_topbar)
            } else {
                stringProvider.string(Strings.cashback_balance_topbar)
            },
            showBackButton = true,
            onBackPressed = ::navigateBack
        )

        val screenState = CommonScreenViewState(topBarViewState = topbarState)

        val contentState = when {
            // Needs both Failed and a non-null loadError. A Failed state with no stored error
            // falls through to the skeleton, success or balance branches.
            dataLoadState is LoadState.Failed && loadError != null -> {
                val errorEmptyState = loadError.asEmptyStateDisplayError(stringProvider)
                ContentState.Error(
                    emptyStateViewState = errorEmptyState.emptyStateViewState
                )
            }

            displaySkeleton -> {

                // The skeleton placeholder image shimmers. It
                // appears only when the explainer image is enabled, matching the loaded layout.
                val skeletonExplainer = if (viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.cashbackBalanceExplainerImageEnabled) {
                    SwiftlyFullWidthImageViewState(
                        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
                        skeleton = true,
                    )
                } else {
                    null
                }
                ContentState.Skeleton(
                    explainerImageViewState = skeletonExplainer,
                    expiringSoonSectionViewState = SwiftlySectionViewState(
                        headerSemanticText = SemanticText.Raw(stringProvider.string(Strings.cashback_balance_expiring_soon_section_header)),
                        rows = List(3) {
                            SwiftlyRowViewState.Skeleton(showDivider = false)
                        },
                    )
                )
            }

            // Checked after the skeleton branch, so a success flag set while loading with no
            // details still shows the skeleton. orEmpty formats a missing email into the message
            // as an empty string.
            currentState.cashoutSucceeded -> {
                ContentState.CashOutSuccess(
                    emptyStateViewState = SwiftlyEmptyStateViewState(
                        icon = SemanticIcon.Wallet,
                        iconColor = SemanticColor.AccentsAccent,
                        text = stringProvider.formatted(
                            Strings.cashback_balance_cashout_success_empty_state,
                            currentState.paypalEmail.orEmpty()
                        )
                    ),
                    findMoreDealsButtonViewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(
                            text = stringProvider.string(Strings.cashback_balance_cashout_success_button),
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall
                    ),
                    onFindMoreDealsButtonClicked = { dispatchIntent(CashbackBalanceIntent.FindMoreDealsClicked) }
                )
            }

            else -> {
                val data = currentState.details
                val balance = data?.cashbackDisplay.orEmpty()
                // The flag is read on every mapping, so the alert and email row follow its current
                // value.
                val ffNewCashoutFlowEnabled =
                    viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow
                // Shown only on the old flow with showPaypalAlert set and no email. The email row
                // below needs the same first two conditions plus a non-empty email, so at most one
                // of the two appears.
                val alert = if (!ffNewCashoutFlowEnabled && currentState.showPaypalAlert && currentState.paypalEmail.isNullOrEmpty()) {
                    InContentAlertViewState.Neutral(
                        titleSemanticText = SemanticText.Raw(stringProvider.string(Strings.cashback_add_paypal_account_alert_label)),
                        icon = SemanticIcon.Check
                    )
                } else {
                    null
                }
                // Tapping the row dispatches OnEditPaypalEmailClicked, which logs the tap and
                // sends the user to add or change the email.
                val paypalEmailPayload = if (!ffNewCashoutFlowEnabled && currentState.showPaypalAlert && currentState.paypalEmail?.isNotEmpty() == true) {
                    SwiftlyRowViewState.MultiLineSmallLabel(
                        labelText = stringProvider.string(Strings.cashback_balance_email_row_label),
                        labelColor = SemanticColor.TextInputFocused,
                        subtitleText = currentState.paypalEmail,
                        showDivider = false,
                        tapAction = { dispatchIntent(CashbackBalanceIntent.OnEditPaypalEmailClicked) }
                    )
                } else {
                    null
                }
                // The skeleton branch uses the same config flag, so the placeholder image and the
                // real image appear under the same setting.
                val explainerImage = if (viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.cashbackBalanceExplainerImageEnabled) {
                    SemanticImage.CashbackBalanceExplainer
                } else {
                    null
                }
                ContentState.Balance(
                    balanceText = balance,
                    expiringSoonAmountText = updateDateExpiringSoon,
                    expiringSoonDateText = updateDateFormattedExpiringSoon,
                    addPaypalAlertViewState = alert,
                    editPaypalEmailViewState = paypalEmailPayload,
                    explainerImageViewState = explainerImage?.let {
                        SwiftlyFullWidthImageViewState(
                            imageSource = SwiftlyImageSource.Semantic(it),
                            background = SwiftlyImageBackground.Clear,
                        )
                    },
                    showExpiringSoonEmptyState = data != null && data.expiringSoonList.isEmpty(),
                    expiringSoonEmptyStateString = stringProvider.string(Strings.cashback_balance_expiring_soon_section_empty_state),
                    expiringSoonSectionViewState = SwiftlySectionViewState(
                        headerSemanticText = SemanticText.Raw(stringProvider.string(Strings.cashback_balance_expiring_soon_section_header)),
                        rows = data?.expiringSoonList?.map { cashback ->
                            SwiftlyRowViewState.WithExtraText(
                                icon = null,
                                labelText = dateFormatter.format(
                                    cashback.expirationDate,
                                    DateFormat.FullMonthDoubleDigitDay
                                ),
                                trailingText = cashback.amount,
                                showDivider = false,
                                tapAction = {},
                            )
                        }.orEmpty(),
                    ),
                    cashOutButtonViewState = if (data != null && data.cashbackInCents > 0) {

                        SwiftlyButtonViewState(
                            content = if (currentState.cashoutError != null) {
                                SwiftlyButtonContent.IconWithText(
                                    icon = SwiftlyButtonIcon(
                                        icon = SemanticIcon.Refresh,
                                        orientation = SwiftlyIconOrientation.Leading
                                    ),
                                    text = stringProvider.string(Strings.common_error_cta)
                                )
                            } else {
                                SwiftlyButtonContent.Text(text = stringProvider.string(Strings.cashback_balance_cashout_button))
                            },
                            style = SwiftlyButtonStyle.Primary,
                            state = when {
                                // Loading takes precedence over Failed. handleCashoutButtonClicked
                                // clears cashoutError when it sets cashoutInProgress, so in
                                // practice only one holds at a time.
                                currentState.cashoutInProgress -> SwiftlyButtonState.Loading
                                currentState.cashoutError != null -> SwiftlyButtonState.Failed
                                else -> SwiftlyButtonState.Active
                            },
                            height = SwiftlyButtonHeight.Tall
                        )
                    } else {
                        null
                    },
                    onAddPaypalAlertClicked = { dispatchIntent(CashbackBalanceIntent.OnAddPaypalAlertClicked) },
                    onCashOutButtonClicked = { dispatchIntent(CashbackBalanceIntent.CashOutButtonClicked) },
                )
            }
        }

        val commonState = mapCommonState(currentState, stringProvider)

        return CashbackBalanceViewState(
            commonViewState = commonState,
            commonScreenViewState = screenState,
            contentState = contentState,
        )
    }

    /**
     * Runs each intent with the state passed in by the base model. The PayPal email paths all end
     * in the same DidClickAddPaypalEmail event and differ only in telemetry and dialog dismissal.
     */
    override suspend fun handleIntent(
        state: CashbackBalanceModelState,
        intent: CashbackBalanceIntent,
    ) {
        when (intent) {
            // Logs the email tap, then asks the host to open the add-email flow. No dialog is open
            // on this path, so none is dismissed.
            CashbackBalanceIntent.OnAddPaypalAlertClicked -> {
                viewModelDependencies.telemetryLogger.logEvent(CashbackEmailTap())
                handleExternalEvent(CashbackBalanceExternalEvent.DidClickAddPaypalEmail)
            }

            // Dismisses the add-account dialog before emitting the event so it does not stay on
            // screen while the host navigates.
            CashbackBalanceIntent.OnAddPaypalDialogConfirmed -> {
                dismissDialog()
                handleExternalEvent(CashbackBalanceExternalEvent.DidClickAddPaypalEmail)
            }

            CashbackBalanceIntent.OnAddPaypalDialogDismissed -> {
                dismissDialog()
            }

            is CashbackBalanceIntent.OnEditPaypalEmailClicked -> {
                viewModelDependencies.telemetryLogger.logEvent(CashbackEmailTap())
                // Also dismisses any open dialog, then logs and emits the same event as the alert
                // tap.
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

    /**
     * Used as a function reference for both the cancel button and the dialog's dismiss request. It
     * routes through an intent so the dismissal happens in handleIntent like every other action.
     */
    private fun onAddPaypalDialogDismissed() {
        dispatchIntent(CashbackBalanceIntent.OnAddPaypalDialogDismissed)
    }

    /**
     * Reads the email from the state captured at intent time, not from a fresh read. An account
     * update arriving during the call does not change which email is cashed out.
     */
    private suspend fun handleCashoutButtonClicked(state: CashbackBalanceModelState) {
        val ffNewCashoutFlowEnabled =
            viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow
        // With the new flow on, the screen only emits DidClickCashout and leaves cashout to the
        // host, skipping the dialog and in-progress state.
        if (ffNewCashoutFlowEnabled) {
            handleExternalEvent(CashbackBalanceExternalEvent.DidClickCashout)
        } else {
            // Without an email the cashout cannot start, so a dialog offers to add a PayPal
            // account instead. Confirm leads to DidClickAddPaypalEmail, and cancel just closes the
            // dialog.
            if (state.paypalEmail.isNullOrEmpty()) {
                val dialogState = SwiftlyDialogViewState.ModalNoIcon(
                    title = viewModelDependencies.stringProvider.string(Strings.cashback_add_paypal_account_dialog_title),
                    buttons = listOf(
                        ModalButtonViewState(
                            "ModalButtonViewState.cancel",
                            label = viewModelDependencies.stringProvider.string(
                                Strings.common_cancel
                            ),
                            role = ModalButtonRole.CANCEL,
                            action = ::onAddPaypalDialogDismissed,
                        ),
                        ModalButtonViewState(
                            "ModalButtonViewState.confirmation",
                            label = viewModelDependencies.stringProvider.string(Strings.cashback_add_paypal_account_dialog_add_button),
                            role = ModalButtonRole.CONFIRMATION,
                            action = { dispatchIntent(CashbackBalanceIntent.OnAddPaypalDialogConfirmed) },
                        ),
                    ),
                    onDismissRequest = ::onAddPaypalDialogDismissed,
                )
                showDialog(dialogState)
            } else {

                // Logs the attempt, then marks the cashout in progress and clears any earlier
                // error before calling the interactor. The button shows Loading for the whole
                // call, and a retry starts from a clean state.
                viewModelDependencies.telemetryLogger.logEvent(CashbackBalanceCashoutAttempt("Paypal"))
                updateState { copy(cashoutInProgress = true, cashoutError = null) }

                cashbackInteractor.cashoutCashbackBalanceWithPaypal(paypalEmail = state.paypalEmail)
                    .doOnSuccess {
                        // Success sets cashoutSucceeded, which switches the title and the content
                        // to the success screen. cashoutInProgress is cleared in the same update.
                        updateState {
                            copy(
                                cashoutSucceeded = true,
                                cashoutInProgress = false
                            )
                        }
                    }
                    .doOnError { error ->
                        val parsedError = error.parseErrorForAnalytics()

                        viewModelDependencies.telemetryLogger.logEvent(
                            CashbackBalanceCashoutFailure(
                                errorReason = parsedError,
                                cashoutMethod = "Paypal"
                            )
                        )

                        // Storing the error turns the cashout button into the Failed retry button,
                        // and clearing cashoutInProgress lets it leave Loading.
                        updateState {
                            copy(
                                cashoutError = error,
                                cashoutInProgress = false
                            )
                        }
                        showToastAlert(
                            ToastAlertViewState.Error(
                                id = UUID.randomUUID().toString(),
                                titleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(
                                    Strings.cashback_balance_cashout_error
                                )),
                                subtitleSemanticText = null,
                                leadingIcon = SemanticIcon.Error,
                                trailingIcon = null,
                                onTrailingIconClicked = null,
                            )
                        )
                    }
            }
        }
    }

    /**
     * Fetches the balance details and stores them on success, which ends the skeleton and fills
     * the balance content. The chained result is returned as loadData's value, so its caller also
     * receives failures. Both first loads and reloads take this same path.
     */
    override suspend fun loadData(reload: Boolean) =
        cashbackInteractor.getCashbackBalanceDetails()
            .doOnSuccess { cashbackBalanceDetails ->
                updateState {
                    copy(
                        details = cashbackBalanceDetails
                    )
                }
            }
}
