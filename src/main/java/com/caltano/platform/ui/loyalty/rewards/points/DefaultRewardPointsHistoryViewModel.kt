/*
 * Turns a loyalty points history into screen state, with a History tab listing past point
 * transactions and an Expiring tab listing upcoming expirations. loadData fetches the history
 * through the interactor and stores it in the model state. mapViewState rebuilds the whole view
 * state from that model state each time: an error screen, placeholder skeleton rows, or the loaded
 * balance and tab content. Rows and tabs send their presses back as intents to handleIntent, which
 * switches the selected tab, logs telemetry and emits an external event for a tapped history row.
 */
package com.caltano.platform.ui.loyalty.rewards.points

import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails.ChallengeCompleted
import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails.InStorePurchase
import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails.PointsCashout
import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails.PointsExpired
import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails.ReceiptScanned
import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails.RewardPurchased
import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails.SupportAdjustment
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.feature.loyalty.logutil.PointHistoryDetailsTapTypeLogEvent
import com.caltano.platform.framework.log.PointExpirationView
import com.caltano.platform.framework.log.PointHistoryDetailsTap
import com.caltano.platform.framework.log.PointHistoryView
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.errors.asEmptyStateDisplayError
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.util.date.DateFormat
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Runs on the single-thread dispatcher given to the base MVI model, and builds its initial state
 * with RewardPointsHistoryModelStateFactory; viewModelDependencies also supplies the telemetry
 * logger, string provider and formatters used below.
 */
class DefaultRewardPointsHistoryViewModel(
    private val rewardPointsInteractor: DefaultRewardPointsInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<
        RewardPointsHistoryModelState,
        RewardPointsHistoryArguments,
        RewardPointsHistoryIntent,
        RewardPointsHistoryViewState,
        RewardPointsHistoryExternalEvent,
        >(
    singleThreadDispatcher,
    RewardPointsHistoryModelStateFactory,
    viewModelDependencies,
),
    RewardPointsHistoryViewModel {
    /**
     * Handles the two intents that mapViewState wires into the UI: tab presses from the tabs view
     * state and taps on history rows.
     */
    override suspend fun handleIntent(
        state: RewardPointsHistoryModelState,
        intent: RewardPointsHistoryIntent,
    ) = with(viewModelDependencies) {
        when (intent) {
            is RewardPointsHistoryIntent.OnTabPressed -> {
                // The intent carries a tab index, which byIndex resolves to the tab content; the
                // new selection is then written into state, so the next mapViewState call switches
                // header, section id and rows.
                val selectedTab = RewardPointsHistorySelectedTabContent.byIndex.getValue(intent.id)
                updateState { copy(selectedTabContent = selectedTab) }

                // Opening the Expiring tab is logged as a point expiration view; the History tab
                // logs nothing here.
                if (selectedTab == RewardPointsHistorySelectedTabContent.Expiring) {
                    telemetryLogger.logEvent(PointExpirationView)
                }
            }

            is RewardPointsHistoryIntent.OnHistoryRowClicked -> {
                val id = intent.id

                // Looks up the tapped transaction by id in the stored history; the result is null
                // when no history has been loaded yet or no entry has that id.
                val rewardTransactionDetails = getModelState().history?.historyList?.find { it.id == id }

                // Each transaction subtype maps to its own tap-type log value, and a missing
                // transaction is logged as Unknown, so a tap on a stale row is still recorded.
                val pointHistoryDetailsTapTypeLogEvent = if (rewardTransactionDetails != null) {
                    when (rewardTransactionDetails) {
                        is ChallengeCompleted -> PointHistoryDetailsTapTypeLogEvent.ChallengeCompleted
                        is InStorePurchase -> PointHistoryDetailsTapTypeLogEvent.InStorePurchase
                        is PointsCashout -> PointHistoryDetailsTapTypeLogEvent.PointsCashout
                        is PointsExpired -> PointHistoryDetailsTapTypeLogEvent.PointsExpired
                        is ReceiptScanned -> PointHistoryDetailsTapTypeLogEvent.ReceiptScanned
                        is RewardPurchased -> PointHistoryDetailsTapTypeLogEvent.RewardPurchased
                        is SupportAdjustment -> PointHistoryDetailsTapTypeLogEvent.SupportAdjustment
                    }
                } else {
                    PointHistoryDetailsTapTypeLogEvent.Unknown
                }
                when (rewardTransactionDetails) {
                    is RewardPurchased -> rewardTransactionDetails.reward?.internalId
                    is ChallengeCompleted -> rewardTransactionDetails.challenge?.challengeId
                    else -> null
                }

                // The log event records the tapped id even when the lookup above found nothing,
                // together with the tap type's log value.
                telemetryLogger.logEvent(
                    PointHistoryDetailsTap(
                        itemId = id,
                        tapType = pointHistoryDetailsTapTypeLogEvent.logValue,
                    ),
                )

                // Telemetry is sent before the external event is raised, so the tap is logged
                // before whatever reacts to DidClickHistoryRow runs; the raw id from the intent is
                // passed on unchanged.
                handleExternalEvent(RewardPointsHistoryExternalEvent.DidClickHistoryRow(intent.id))
            }
        }
    }

    /**
     * A refresh is forced whenever no history is stored yet, so the first load always asks for
     * fresh data; for example, refresh=false with history null still passes true. Only a
     * successful result is copied into state, and a failure leaves any earlier history in place.
     */
    override suspend fun loadData(refresh: Boolean) =
        rewardPointsInteractor
            .getRewardPointsHistory(refresh || getModelState().history == null)
            .doOnSuccess { data -> updateState { copy(history = data) } }

    /**
     * Derives the full view state from the model state alone, so it can be called again for every
     * state change without side effects of its own.
     */
    override fun mapViewState(currentState: RewardPointsHistoryModelState): RewardPointsHistoryViewState =
        with(viewModelDependencies) {
            val error = currentState.commonState.error

            val dataLoadState = currentState.commonState.dataLoadState
            // Initialized counts as still waiting, so the screen shows skeletons from the first
            // frame rather than an empty list.
            val isInitialized = dataLoadState is LoadState.Initialized
            // Skeleton rows are shown while data is still being fetched for the first time
            val skeletonsRequired = (isInitialized || dataLoadState is LoadState.Loading) &&
                    currentState.history == null

            // The explicit receiver picks the view model's own mapCommonState rather than one
            // reachable through the with(viewModelDependencies) scope.
            val commonState = this@DefaultRewardPointsHistoryViewModel.mapCommonState(currentState, stringProvider)
            // The top bar is the same in every content state: the points history title and a back
            // button bound to navigateBack.
            val screenState =
                CommonScreenViewState(
                    topBarViewState =
                        SwiftlyTopBarViewState.Simple(
                            title = stringProvider.string(Strings.points_history_topbar),
                            showBackButton = true,
                            onBackPressed = ::navigateBack,
                        ),
                )
            // The error screen appears only when loading failed and an error is present; a failure
            // without an error falls through to the Loaded branch, since Failed is neither
            // Initialized nor Loading, and shows a zero balance with empty-state rows if no
            // history exists.
            val contentState =
                if (dataLoadState is LoadState.Failed && error != null) {
                    RewardPointsHistoryContentState.Error(
                        emptyStateViewState = error.asEmptyStateDisplayError(stringProvider).emptyStateViewState,
                    )
                } else {
                    val selectedTab = currentState.selectedTabContent
                    // Skeletons replace content only while there is no history; during a reload
                    // with history already stored, the previous data stays on screen.
                    if (skeletonsRequired) {
                        // The tabs are built with a null handler here, while the Loaded branch
                        // passes one that sends OnTabPressed, so tab presses take no action while
                        // skeletons are shown.
                        RewardPointsHistoryContentState.Skeleton(
                            tabsViewState = currentState.tabsViewState(stringProvider, null),
                            sectionViewState =
                                SwiftlySectionViewState(
                                    headerText =
                                        when (selectedTab) {
                                            // The skeleton keeps the real section header for the
                                            // selected tab, so only the rows change when data
                                            // arrives.
                                            RewardPointsHistorySelectedTabContent.History ->
                                                stringProvider.string(
                                                    Strings.points_history_history_section_header,
                                                )

                                            RewardPointsHistorySelectedTabContent.Expiring ->
                                                stringProvider.string(
                                                    Strings.points_history_expiring_soon_section_header,
                                                )
                                        },
                                    sections =
                                        List(3) {
                                            // Three placeholder rows stand in for the list,
                                            // whatever the selected tab.
                                            SwiftlyRowViewState.Skeleton(
                                                showDivider = false,
                                            )
                                        },
                                ),
                        )
                    } else {
                        // With no history the balance reads "0"; the Failed case above is the only
                        // route to this branch while history is null.
                        RewardPointsHistoryContentState.Loaded(
                            balanceText = (currentState.history?.pointsBalance ?: 0).toString(),
                            balanceLabelText = stringProvider.string(Strings.points_history_points_label),
                            expiringSoonAmountText = currentState.history?.expiringSoonList?.firstOrNull()?.let {
                                stringProvider.formatted(
                                    Strings.points_history_expiring_soon_amount_subtitle,
                                    it.amount.toString(),
                                )
                            },
                            expiringSoonDateText = currentState.history?.expiringSoonList?.firstOrNull()?.let {
                                // The expiry date uses the same month-day format as the row
                                // subtitles and the Expiring tab labels.
                                formatters.dateTimeFormatter.format(it.expiryDate, DateFormat.MonthDayDoubleDigit)
                            },
                            tabsViewState = currentState.tabsViewState(stringProvider) { onIntent(RewardPointsHistoryIntent.OnTabPressed(it)) },
                            sectionViewState =
                                SwiftlySectionViewState(
                                    id =
                                        when (selectedTab) {
                                            // Each tab gives its section a distinct id, so
                                            // switching tabs yields a different section rather
                                            // than an update of the same one.
                                            RewardPointsHistorySelectedTabContent.History -> "section_history"
                                            RewardPointsHistorySelectedTabContent.Expiring -> "section_expiration"
                                        },
                                    headerText =
                                        when (selectedTab) {
                                            RewardPointsHistorySelectedTabContent.History ->
                                                stringProvider.string(
                                                    Strings.points_history_history_section_header,
                                                )

                                            RewardPointsHistorySelectedTabContent.Expiring ->
                                                stringProvider.string(
                                                    Strings.points_history_expiring_soon_section_header,
                                                )
                                        },
                                    sections =
                                        when (selectedTab) {
                                            // Builds one row per transaction in stored order,
                                            // choosing the icon and label from the transaction
                                            // subtype; only the cashout label takes a formatted
                                            // argument, the cashout amount.
                                            RewardPointsHistorySelectedTabContent.History ->
                                                with(viewModelDependencies) {
                                                    (currentState.history?.historyList ?: emptyList())
                                                        .map {
                                                            // Each row's id is the transaction id, which its tap
                                                            // action sends back in OnHistoryRowClicked for the
                                                            // lookup in handleIntent.
                                                            SwiftlyRowViewState.PointsHistory(
                                                                id = it.id,
                                                                icon =
                                                                    when (it) {
                                                                        is ChallengeCompleted ->
                                                                            SemanticIcon.PointHistChallenge

                                                                        is InStorePurchase ->
                                                                            SemanticIcon.PointHistPurchase

                                                                        is PointsCashout ->
                                                                            SemanticIcon.PointHistCashed

                                                                        is PointsExpired ->
                                                                            SemanticIcon.PointHistExpired

                                                                        is ReceiptScanned ->
                                                                            SemanticIcon.PointHistGeneric

                                                                        is RewardPurchased ->
                                                                            SemanticIcon.PointHistReward

                                                                        is SupportAdjustment ->
                                                                            SemanticIcon.PointHistBalance
                                                                    },
                                                                labelText =
                                                                    when (it) {
                                                                        is ChallengeCompleted ->
                                                                            stringProvider.string(
                                                                                Strings.points_history_activity_challenge_completed_label,
                                                                            )

                                                                        is InStorePurchase ->
                                                                            stringProvider.string(
                                                                                Strings.points_history_activity_instore_purchase_label,
                                                                            )

                                                                        is PointsCashout ->
                                                                            stringProvider.formatted(
                                                                                Strings.points_history_activity_points_cashout_label,
                                                                                it.cashOutAmount,
                                                                            )

                                                                        is PointsExpired ->
                                                                            stringProvider.string(
                                                                                Strings.points_history_activity_points_expired_label,
                                                                            )

                                                                        is ReceiptScanned ->
                                                                            stringProvider.string(
                                                                                Strings.points_history_activity_receipt_scanned_label,
                                                                            )

                                                                        is RewardPurchased ->
                                                                            stringProvider.string(
                                                                                Strings.points_history_activity_reward_purchased_label,
                                                                            )

                                                                        is SupportAdjustment ->
                                                                            stringProvider.string(
                                                                                Strings.points_history_activity_support_adjustment_label,
                                                                            )
                                                                    },
                                                                subtitleText =
                                                                    formatters.dateTimeFormatter.format(
                                                                        it.issuedDate,
                                                                        DateFormat.MonthDayDoubleDigit,
                                                                    ),
                                                                amountChangeText =
                                                                    it.pointsChange
                                                                        .takeIf { it <= 0 }
                                                                        ?.toString()
                                                                        ?: "+${it.pointsChange}",
                                                                amountChangeType =
                                                                    when {
                                                                        // Positive changes get a "+" prefix in the text
                                                                        // above and the Positive type here; for example, 50
                                                                        // gives "+50" Positive, -20 gives "-20" Negative,
                                                                        // and 0 gives "0" Equal, because takeIf keeps values
                                                                        // at or below zero as plain text.
                                                                        it.pointsChange > 0 ->
                                                                            SwiftlyRowViewState.AmountChangeType.Positive
                                                                        it.pointsChange < 0 ->
                                                                            SwiftlyRowViewState.AmountChangeType.Negative
                                                                        else -> SwiftlyRowViewState.AmountChangeType.Equal
                                                                    },
                                                                totalRemainingText = it.resultingPointsBalance.toString(),
                                                                showDivider = false,
                                                                tapAction = { id -> onIntent(RewardPointsHistoryIntent.OnHistoryRowClicked(id)) },
                                                            )
                                                        }
                                                        .ifEmpty {
                                                            // An empty or missing history list becomes a single
                                                            // non-tappable row with the history empty-state
                                                            // text, so the section never renders with no rows.
                                                            listOf(
                                                                SwiftlyRowViewState.Simple(
                                                                    labelText =
                                                                        stringProvider.string(
                                                                            Strings.points_history_history_section_empty_state,
                                                                        ),
                                                                    showDivider = false,
                                                                    tapAction = {},
                                                                ),
                                                            )
                                                        }
                                                }

                                            // Expiring rows have no id of their own, so their ids
                                            // come from list position, such as
                                            // expiring_soon_item_0 and expiring_soon_item_1; they
                                            // show the expiry date as the label and the amount as
                                            // trailing text, and do nothing when tapped.
                                            RewardPointsHistorySelectedTabContent.Expiring ->
                                                (currentState.history?.expiringSoonList ?: emptyList())
                                                    .mapIndexed { index, points ->
                                                        SwiftlyRowViewState.WithExtraText(
                                                            id = "expiring_soon_item_$index",
                                                            icon = null,
                                                            labelText =
                                                                formatters.dateTimeFormatter.format(
                                                                    points.expiryDate,
                                                                    DateFormat.MonthDayDoubleDigit,
                                                                ),
                                                            trailingText = points.amount.toString(),
                                                            showDivider = false,
                                                            tapAction = {},
                                                        )
                                                    }.ifEmpty {
                                                        // As in the History tab, an empty expiring list
                                                        // shows one row with its own empty-state text.
                                                        listOf(
                                                            SwiftlyRowViewState.Simple(
                                                                labelText =
                                                                    stringProvider.string(
                                                                        Strings.points_history_expiring_soon_section_empty_state,
                                                                    ),
                                                                showDivider = false,
                                                                tapAction = {},
                                                            ),
                                                        )
                                                    }
                                        },
                                ),
                        )
                    }
                }

            // Common state, the shared top bar and the chosen content state are combined into the
            // final screen state.
            RewardPointsHistoryViewState(commonState, screenState, contentState)
        }

    /**
     * The base class's onActive runs first, and then a points history view is logged each time
     * this model becomes active, not only on the first load.
     */
    override fun onActive() {
        super.onActive()
        viewModelDependencies.telemetryLogger.logEvent(PointHistoryView)
    }
}
