/*
 * Drives a balance summary widget that shows reward points, the total cashout balance, the PayPal
 * e-mail state and a redeem button, composed with one cashback balance status child. The points
 * balance comes from loadData, the PayPal e-mail from a shopper account flow collected once the
 * widget is attached, and cash-out progress from intents. All of these land in one model state
 * through updateState, and mapViewState turns that state into Error, Skeleton, Loaded or null
 * content. Taps go through dispatchIntent to handleIntent, which either reports an external event
 * upward or runs the legacy PayPal cash-out, depending on the ffNewCashoutFlow flag read from app
 * configuration.
 */
package com.caltano.platform.ui.loyalty.rewards.points.balance

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.log.CashbackEmailTap
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.errors.asEmptyStateDisplayError
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusArguments
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusExternalEvent
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusViewModel
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHActionCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

/**
 * Points data, e-mail and cash-out status are kept in this class's own model state, while the
 * child's load state is read back through childrenViewState to decide on the skeleton.
 */
class DefaultBalanceSummaryWidgetCompositeViewModel(
    private val rewardPointsInteractor: DefaultRewardPointsInteractor,
    private val cashbackInteractor: DefaultCashbackInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    private val cashbackBalanceStatusViewModel: CashbackBalanceStatusViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
) : CompositeViewModel<
    BalanceSummaryWidgetCompositeModelState,
    BalanceSummaryWidgetCompositeArguments,
    BalanceSummaryWidgetCompositeIntent,
    BalanceSummaryWidgetCompositeViewState,
    BalanceSummaryWidgetCompositeExternalEvent,
>(
    children = listOf(
        cashbackBalanceStatusViewModel,
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = BalanceSummaryWidgetCompositeModelStateFactory(),
), BalanceSummaryWidgetCompositeViewModel {

    /**
     * Always true, so the base class's refresh-on-active behaviour is on for every instance.
     */
    override val refreshOnActive: Boolean
        get() = true

    /**
     * Only the cashback child passed in the constructor is known here, and any other child throws.
     * Adding a child to the children list therefore needs a branch here too.
     * shouldShowCashbackBalance is fixed to true.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: BalanceSummaryWidgetCompositeArguments): Arguments = when (child) {
        cashbackBalanceStatusViewModel -> {
            CashbackBalanceStatusArguments(
                shouldShowCashbackBalance = true,
            )
        }
        else -> throw IllegalArgumentException("Unknown child $child")
    }

    /**
     * Maps the two click events from the cashback child onto this widget's own events. Any other
     * child event is dropped without effect, because the when has no else branch.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is CashbackBalanceStatusExternalEvent.DidClickCashbackStatus -> {
                handleExternalEvent(BalanceSummaryWidgetCompositeExternalEvent.DidClickSummaryCashbackBalanceStatus)
            }
            is CashbackBalanceStatusExternalEvent.DidClickCashbackStatusV2 -> {
                handleExternalEvent(BalanceSummaryWidgetCompositeExternalEvent.DidClickSummaryCashbackBalanceStatusV2)
            }
        }
    }

    override suspend fun handleIntent(state: BalanceSummaryWidgetCompositeModelState, intent: BalanceSummaryWidgetCompositeIntent) {
        when (intent) {
            BalanceSummaryWidgetCompositeIntent.OnPointsBalanceClicked -> {
                handleExternalEvent(BalanceSummaryWidgetCompositeExternalEvent.DidClickPointsBalance)
            }
            BalanceSummaryWidgetCompositeIntent.OnManagePaypalEmailClicked -> {
                // Telemetry is logged on every tap, before the event goes upward.
                viewModelDependencies.telemetryLogger.logEvent(CashbackEmailTap())
                handleExternalEvent(BalanceSummaryWidgetCompositeExternalEvent.DidClickManagePaypalEmail)
            }
            BalanceSummaryWidgetCompositeIntent.CashOutButtonClicked -> {
                // The flag is read at click time rather than cached, so a configuration change
                // takes effect on the next tap.
                val isNewCashoutFlowEnabled = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow
                if (isNewCashoutFlowEnabled) {
                    // Under the new flow the widget does no cash-out itself and only reports the
                    // tap.
                    handleExternalEvent(BalanceSummaryWidgetCompositeExternalEvent.DidClickSummaryBalanceCashout)
                } else {
                    // Without a stored e-mail the tap is ignored silently, with no loading state
                    // and no toast. Under the legacy flow mapViewState also hides the button in
                    // this case.
                    val paypalEmail = state.paypalEmail ?: return
                    // Loading is set before the call so that the button renders
                    // SwiftlyButtonState.Loading while the request runs.
                    updateState { it.copy(isCashOutLoading = true) }
                    cashbackInteractor.cashoutCashbackBalanceWithPaypal(paypalEmail = paypalEmail)
                        .doOnSuccess {
                            showToastAlert(
                                ToastAlertViewState.Success(
                                    title = viewModelDependencies.stringProvider.formatted(Strings.balance_summary_redeem_success_alert, paypalEmail)
                                )
                            )
                            // Clearing cashOutError turns a retry button back into the normal
                            // redeem button. reloadData then asks for fresh data, so the totals
                            // shown reflect the payout.
                            updateState { it.copy(isCashOutLoading = false, cashOutError = null) }
                            reloadData()
                        }
                        .doOnError { error ->
                            showToastAlert(
                                ToastAlertViewState.Error(
                                    title = viewModelDependencies.stringProvider.string(Strings.balance_summary_redeem_error_alert)
                                )
                            )
                            // Storing the error switches the button to a refresh icon with retry
                            // text and the Failed state. The next tap reruns the same cash-out
                            // with the current e-mail.
                            updateState { it.copy(isCashOutLoading = false, cashOutError = error) }
                        }
                }
            }
        }
    }

    /**
     * reload is passed straight through as refresh. On success only balanceData changes. On
     * failure the error goes into commonState and any earlier balanceData is kept; mapViewState
     * shows Error content only once dataLoadState is also Failed.
     */
    override suspend fun loadData(reload: Boolean) =
        rewardPointsInteractor.getRewardPointsBalance(refresh = reload)
        .doOnSuccess { balance ->
            updateState { it.copy(balanceData = balance) }
        }
        .doOnError { error ->
            updateState { it.copy(commonState = it.commonState.copy(error = error)) }
        }

    override fun onAttached(args: BalanceSummaryWidgetCompositeArguments) {
        // The base class's attach handling runs before the account collection starts.
        super.onAttached(args)
        launchAttached {
            // collectLatest keeps the e-mail in step with every account emission.
            // hasLoadedPaypalEmail becomes true on the first emission even when the account or its
            // e-mail is null, which lets mapViewState tell "not known yet" apart from "known to be
            // absent".
            shopperAccountInteractor.shopperAccountFlow.collectLatest { shopperAccount ->
                updateState {
                    it.copy(
                        paypalEmail = shopperAccount?.attributes?.paypalEmail,
                        hasLoadedPaypalEmail = true,
                    )
                }
            }
        }
    }

    override fun mapViewState(currentState: BalanceSummaryWidgetCompositeModelState): BalanceSummaryWidgetCompositeViewState {
        val strings = viewModelDependencies.stringProvider
        val displayPoints = viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rewardsConfiguration.displayPoints
        val error = currentState.commonState.error
        // dataLoadState is this widget's own load state from the base class, while
        // childrenViewState.dataLoadState is the child's.
        val isFirstLoading = dataLoadState is LoadState.Initialized
        val pointsData = currentState.balanceData
        val isChildLoading = currentState.childrenViewState.dataLoadState is LoadState.Initialized || currentState.childrenViewState.dataLoadState is LoadState.Loading
        // The skeleton shows only when three things hold: this widget is in its first load or a
        // running load, the child is also loading, and no points have arrived yet. Example: if the
        // child is Loaded and the points are still loading, isChildLoading is false. Loaded
        // content is then shown, with empty texts from the orEmpty fallbacks and no redeem button.
        val isSkeleton = (isFirstLoading || dataLoadState is LoadState.Loading) && isChildLoading && pointsData == null
        return BalanceSummaryWidgetCompositeViewState(
            commonViewState = mapCommonState(currentState, strings),
            commonScreenViewState = CommonScreenViewState(),
            contentState = when {
                // Error takes priority over every other branch but needs both a Failed load state
                // and a stored error. A Failed state without an error falls through to the later
                // branches.
                dataLoadState is LoadState.Failed && error != null -> {
                    BalanceSummaryWidgetContentState.Error(
                        emptyStateViewState = error.asEmptyStateDisplayError(strings).emptyStateViewState
                    )
                }
                isSkeleton -> BalanceSummaryWidgetContentState.Skeleton(
                    SwiftlyRowViewState.Skeleton(showDivider = false),
                    SwiftlyRowViewState.Skeleton(showDivider = false),
                    SwiftlyRowViewState.Skeleton(showDivider = false),
                    SwiftlyButtonViewState.skeleton(),
                )
                // With displayPoints off, the widget has no content at all, whatever data has
                // loaded.
                !displayPoints -> null
                else -> BalanceSummaryWidgetContentState.Loaded(
                    pointsBalanceRow = SwiftlyRowViewState.WithArrowTextAndSubtitle(
                        labelText = strings.string(Strings.point_balance_summary_label),
                        subtitleText = strings.formatted(
                            Strings.balance_summary_minimum_redemption_label,
                            pointsData?.minimumPointsRedemptionText.orEmpty(),
                        ),
                        subtitleColor = SemanticColor.LayoutOnSurface,
                        trailingText = strings.formatted(
                            Strings.point_balance_summary_quantity,
                            pointsData?.pointsBalanceText.orEmpty(),
                            pointsData?.pointsAsCashbackBalanceText.orEmpty(),
                        ),
                        showDivider = false,
                        tapAction = ::onBalanceRowClicked,
                    ),
                    totalBalanceRow = SwiftlyRowViewState.WithExtraText(
                        icon = null,
                        labelText = strings.string(Strings.balance_summary_total_row),
                        trailingText = pointsData?.totalCashoutBalanceText.orEmpty(),
                        showDivider = false,
                        tapAction = {},
                    ),
                    addPaypalEmailAlert = takeUnless { viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow || !currentState.paypalEmail.isNullOrEmpty() }?.let {
                        // The connect card appears only under the legacy flow and only while the
                        // e-mail is null or empty. takeUnless is applied to the view model itself
                        // and serves only as a non-null gate for let.
                        SwiftlyHActionCardViewState(
                            imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.Paypal),
                            title = strings.string(Strings.balance_summary_email_connect_title),
                            subtitle = strings.string(Strings.balance_summary_email_connect_subtitle),
                            buttonViewState = SwiftlyButtonViewState(
                                content = SwiftlyButtonContent.Text(
                                    text = strings.string(
                                        Strings.balance_summary_email_connect_cta,
                                    )
                                ),
                                style = SwiftlyButtonStyle.Primary,
                                state = SwiftlyButtonState.Active,
                                height = SwiftlyButtonHeight.Tall,
                                onClick = ::onCashOutEmailClicked,
                            ),
                            isSkeleton = false,
                        )
                    },
                    editPaypalEmailRow = currentState.paypalEmail?.takeIf { !viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow && it.isNotEmpty() }?.let {
                        // The edit row is the counterpart of the connect card: it needs the legacy
                        // flow and a non-empty e-mail, which becomes the row's subtitle. Its tap
                        // leads to the same management intent.
                        SwiftlyRowViewState.MultiLineSmallLabel(
                            labelText = strings.string(
                                Strings.balance_summary_email_row,
                            ),
                            labelColor = SemanticColor.TextInputFocused,
                            subtitleText = it,
                            showDivider = false,
                            tapAction = ::onManagePaypalEmailClicked,
                        )
                    },
                    redeemCashButton = takeIf { pointsData != null && !(!viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rebatesConfiguration.ffNewCashoutFlow && (!currentState.hasLoadedPaypalEmail || currentState.paypalEmail.isNullOrEmpty())) }?.let {
                        // The redeem button needs loaded points, and under the legacy flow also a
                        // loaded, non-empty e-mail. Example: with the flag off,
                        // hasLoadedPaypalEmail true and the e-mail "", the inner condition is true
                        // and its negation false, so there is no button. With the flag on, the
                        // e-mail checks are skipped.
                        SwiftlyButtonViewState(
                            content = if (currentState.cashOutError != null) {
                                // After a failed cash-out the button becomes a retry button with a
                                // leading refresh icon, but it still dispatches the same intent.
                                SwiftlyButtonContent.IconWithText(
                                    icon = SwiftlyButtonIcon(
                                        icon = SemanticIcon.Refresh,
                                        orientation = SwiftlyIconOrientation.Leading,
                                    ),
                                    text = strings.string(
                                        Strings.common_error_cta,
                                    )
                                )
                            } else {
                                SwiftlyButtonContent.Text(
                                    text = strings.string(Strings.balance_summary_redeem_cta)
                                )
                            },
                            style = SwiftlyButtonStyle.Primary,
                            state = when {
                                // Loading is checked first, so a retry in progress shows Loading
                                // even though cashOutError stays set until the call finishes.
                                currentState.isCashOutLoading -> SwiftlyButtonState.Loading
                                currentState.cashOutError != null -> SwiftlyButtonState.Failed
                                else -> SwiftlyButtonState.Active
                            },
                            height = SwiftlyButtonHeight.Tall,
                            onClick = ::onCashOutButtonClicked,
                        )
                    },
                    onManagePaypalEmailClick = ::onManagePaypalEmailClicked,
                )
            },
        )
    }

    /**
     * The row id is ignored, so every tap raises the same intent.
     */
    private fun onBalanceRowClicked(id: String) {
        dispatchIntent(BalanceSummaryWidgetCompositeIntent.OnPointsBalanceClicked)
    }

    /**
     * The id is ignored here too. This handler serves both the edit row and
     * onManagePaypalEmailClick.
     */
    private fun onManagePaypalEmailClicked(id: String?) {
        dispatchIntent(BalanceSummaryWidgetCompositeIntent.OnManagePaypalEmailClicked)
    }

    private fun onCashOutButtonClicked() {
        dispatchIntent(BalanceSummaryWidgetCompositeIntent.CashOutButtonClicked)
    }

    // The connect card's button leads to the same PayPal e-mail management flow.
    private fun onCashOutEmailClicked() {
        dispatchIntent(BalanceSummaryWidgetCompositeIntent.OnManagePaypalEmailClicked)
    }
}
