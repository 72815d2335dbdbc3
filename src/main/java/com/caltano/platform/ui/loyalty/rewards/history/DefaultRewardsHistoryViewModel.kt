/*
 * Drives the rewards history screen, which has a redeemed tab and an expired tab. loadData fetches
 * both reward lists, combines them into one outcome and stores them in the model state only if
 * both succeed. mapViewState rebuilds the whole screen from that state: the top bar, the tabs, the
 * list for the selected tab and an empty state when that list is empty. UI callbacks built here
 * turn into intents, and handleIntent then updates the tab selection, logs telemetry or emits
 * external events. viewedIds is the state that visibility tracking shares across calls.
 */
package com.caltano.platform.ui.loyalty.rewards.history

import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.framework.log.RewardTap
import com.caltano.platform.framework.log.RewardView
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.mvi.visibilitytracking.VisibilityTrackable
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.zipOutcomes
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyListEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.componentCore.TabInfo
import com.caltano.platform.ui.loyalty.rewards.list.toDomainViewState
import com.caltano.platform.util.SwiftlyNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Takes its model state factory and dispatcher from the base MVI model, and reads strings,
 * telemetry and app configuration through viewModelDependencies.
 */
internal class DefaultRewardsHistoryViewModel(
    private val rewardsInteractor: DefaultRewardsInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val numberFormatter: SwiftlyNumberFormatter,
) : BaseSwiftlyMviModel<
        RewardsHistoryModelState,
        RewardsHistoryArguments,
        RewardsHistoryIntent,
        RewardsHistoryViewState,
        RewardsHistoryExternalEvent,
        >(
    singleThreadDispatcher,
    RewardsHistoryModelStateFactory,
    viewModelDependencies,
),
    RewardsHistoryViewModel,
    VisibilityTrackable {
    /**
     * Required by VisibilityTrackable. Because it is a LinkedHashSet, each reward id is stored
     * once and ids keep the order in which they were first added.
     */
    override val viewedIds = LinkedHashSet<String>()

    /**
     * This wrapper and the three below turn view callbacks into intents, so every user action goes
     * through handleIntent. They are passed as function references when the view state is built.
     */
    private fun onTabPressed(tabId: Int) = onIntent(RewardsHistoryIntent.OnTabPressed(tabId))
    private fun onRewardClicked(rewardId: String) = onIntent(RewardsHistoryIntent.OnRewardClicked(rewardId))
    private fun onVisibilityChanged(rewardId: String, isVisible: Boolean) =
        onIntent(RewardsHistoryIntent.OnViewEvent(rewardId, isVisible))
    private fun onEmptyCTAClicked() = onIntent(RewardsHistoryIntent.OnEmptyStateCTAClicked)

    /**
     * The same forceLoad flag is passed to both interactor calls. If either outcome fails, the
     * state is not updated and the reward lists from the last successful load stay as they were.
     * The zipped outcome is returned whether it succeeded or failed.
     */
    override suspend fun loadData(forceLoad: Boolean): Outcome<*, *> {
        return zipOutcomes(
            { rewardsInteractor.getUsedRewards(forceLoad) },
            { rewardsInteractor.getExpiredRewards(forceLoad) },
            { redeemedRewards, expiredRewards -> redeemedRewards to expiredRewards },
        ).doOnSuccess { (redeemedRewards, expiredRewards) ->
            updateState { copy(redeemedRewards = redeemedRewards, expiredRewards = expiredRewards) }
        }
    }

    override suspend fun handleIntent(
        state: RewardsHistoryModelState,
        intent: RewardsHistoryIntent,
    ) {
        when (intent) {
            is RewardsHistoryIntent.OnTabPressed -> {
                // The pressed tab id is used as an index into tabsByIndex. The ids 0 and 1 given
                // to the tabs in mapViewState must therefore line up with that order. Both the
                // content enum and the numeric index are stored, because the list uses the enum
                // and the tabs view uses the index.
                val selectedTab = RewardsHistorySelectedTabContent.tabsByIndex[intent.id]
                updateState {
                    copy(selectedTabContent = selectedTab, selectedTabIndex = intent.id)
                }
            }
            is RewardsHistoryIntent.OnRewardClicked -> {
                // The tap is logged before the external event is sent, so the telemetry is
                // recorded even if the event leads to navigation.
                viewModelDependencies.telemetryLogger.logEvent(RewardTap(intent.rewardId))
                handleExternalEvent(RewardsHistoryExternalEvent.DidClickReward(intent.rewardId))
            }
            is RewardsHistoryIntent.OnEmptyStateCTAClicked -> {
                handleExternalEvent(RewardsHistoryExternalEvent.DidClickEmptyStateCTA)
            }
            is RewardsHistoryIntent.OnViewEvent -> {
                // Passes the reward id, its visibility and a prepared RewardView event to the
                // VisibilityTrackable helper, which works with viewedIds.
                handleVisibilityEvent(
                    intent.rewardId,
                    intent.visibility,
                    viewModelDependencies.telemetryLogger,
                    RewardView(intent.rewardId),
                )
            }
        }
    }

    override fun mapViewState(currentState: RewardsHistoryModelState): RewardsHistoryViewState {
        val commonState = currentState.commonState
        // Initialized counts as loading, so skeletons already show before the first load has
        // begun.
        val isLoading = commonState.dataLoadState is LoadState.Loading || commonState.dataLoadState is LoadState.Initialized
        val stringProvider = viewModelDependencies.stringProvider

        val commonViewState = mapCommonState(
            currentState,
            stringProvider,
        )

        val screenViewState = CommonScreenViewState(
            topBarViewState =
                SwiftlyTopBarViewState.Simple(
                    title = stringProvider.string(Strings.rewards_history_headline),
                    showBackButton = true,
                    onBackPressed = ::navigateBack,
                ),
        )

        // Tab ids 0 and 1 come back through onTabPressed as OnTabPressed ids and are used as the
        // tabsByIndex index.
        val tabsViewState = SwiftlyTabsViewState(
            availableTabs = listOf(
                TabInfo(
                    id = 0,
                    title = stringProvider.string(Strings.rewards_history_tab_title_redeemed),
                ),
                TabInfo(
                    id = 1,
                    title = stringProvider.string(Strings.rewards_history_tab_title_expired),
                ),
            ),
            selectedTabIndex = currentState.selectedTabIndex,
            skeleton = isLoading,
            onTap = ::onTabPressed,
        )

        // Calculate content list view state
        val contentListViewState =
            when (currentState.selectedTabContent) {
                // Picks the list that matches the selected tab. For example, EXPIRED renders
                // expiredRewards, and the headline uses the expired plural string.
                RewardsHistorySelectedTabContent.REDEEMED ->
                    toRewardsGridListViewState(currentState.redeemedRewards, currentState.selectedTabContent, isLoading)
                RewardsHistorySelectedTabContent.EXPIRED ->
                    toRewardsGridListViewState(currentState.expiredRewards, currentState.selectedTabContent, isLoading)
            }

        // Calculate empty state view state
        val emptyStateViewState =
            when (currentState.selectedTabContent) {
                // The empty state depends only on whether the selected tab's list is empty and
                // ignores isLoading. A list that is still empty during loading therefore also gets
                // an empty state, alongside the skeleton list.
                RewardsHistorySelectedTabContent.REDEEMED ->
                    if (currentState.redeemedRewards.isEmpty()) emptyState(currentState.selectedTabContent) else null
                RewardsHistorySelectedTabContent.EXPIRED ->
                    if (currentState.expiredRewards.isEmpty()) emptyState(currentState.selectedTabContent) else null
            }

        return RewardsHistoryViewState(
            commonViewState = commonViewState,
            commonScreenViewState = screenViewState,
            rewardsListViewState = contentListViewState,
            rewardsListEmptyStateViewState = emptyStateViewState,
            tabsViewState = tabsViewState,
        )
    }

    /**
     * Builds the list for one tab: a headline with a plural count followed by one domain view
     * state per reward. isLoading switches on the skeleton flag.
     */
    private fun toRewardsGridListViewState(
        rewards: List<Reward>,
        selectedTabContent: RewardsHistorySelectedTabContent,
        isLoading: Boolean,
    ): SwiftlyVerticalListViewState.Rewards {
        val stringProvider = viewModelDependencies.stringProvider
        val headlineElement =
            SwiftlyHeadlineViewState.Simple(
                title =
                    stringProvider.pluralFormatted(
                        key =
                            when (selectedTabContent) {
                                // The count picks the plural form, and rewards.size is also passed
                                // as the format argument. For example, 3 rewards choose the form
                                // for 3 and insert "3". An empty list uses the form for 0.
                                RewardsHistorySelectedTabContent.REDEEMED -> Strings.redeemed_rewards_list_headline
                                RewardsHistorySelectedTabContent.EXPIRED -> Strings.expired_rewards_list_headline
                            },
                        count = rewards.size,
                        rewards.size,
                    ),
                tapAction = {},
            )

        // Each reward is mapped with no observed, activating or failed-activation ids and with a
        // no-op activation callback. Taps and visibility changes are routed back into this model's
        // intents.
        return SwiftlyVerticalListViewState.Rewards(
            headlineViewState = headlineElement,
            rewardsViewState =
                rewards.map { reward ->
                    reward.toDomainViewState(
                        stringProvider = stringProvider,
                        observedRewards = emptyList(),
                        activatingRewardId = null,
                        activateErrorRewardIds = emptyList(),
                        numberFormatter = numberFormatter,
                        onRewardClicked = ::onRewardClicked,
                        onActivateRewardClicked = {},
                        onVisibilityChanged = ::onVisibilityChanged,
                    )
                },
            isSkeleton = isLoading,
        )
    }

    /**
     * Both tabs use the same image and CTA text, and only the subtitle string differs by tab.
     */
    private fun emptyState(selectedTabContent: RewardsHistorySelectedTabContent): SwiftlyListEmptyStateViewState {
        val stringProvider = viewModelDependencies.stringProvider
        return SwiftlyListEmptyStateViewState(
            title = null,
            imageViewState =
                SwiftlyFullWidthImageViewState(
                    imageSource = SwiftlyImageSource.Semantic(SemanticImage.RedeemedNoRewards),
                    background = SwiftlyImageBackground.Clear,
                ),
            subtitle =
                stringProvider.string(
                    when (selectedTabContent) {
                        RewardsHistorySelectedTabContent.REDEEMED -> Strings.redeemed_rewards_emptystate_description
                        RewardsHistorySelectedTabContent.EXPIRED -> Strings.expired_rewards_emptystate_description
                    },
                ),
            bottomCtaState =
                SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(text = stringProvider.string(Strings.empty_rewards_cta)),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                ),
            bottomCtaAction =
                if (viewModelDependencies.appConfigurationProvider.loyaltyConfiguration.rewardsConfiguration.rewardsEnabled) {
                    ::onEmptyCTAClicked
                } else {
                    null
                },
        )
    }
}
