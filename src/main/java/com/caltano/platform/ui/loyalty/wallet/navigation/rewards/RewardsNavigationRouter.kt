/*
 * Turns rewards start events and events from rewards screens into navigation steps on top of
 * BaseNavigationRouter. Both entry points mostly push RewardsScreen destinations as full screens,
 * so the screen stack grows one entry per click. A back press on the reward list pops with a
 * Dismissed result. Clicks from the points history details screen are handed back through
 * handleExternalEvent as start events instead of pushing directly. Store selector and store
 * locator presses switch context to the PrireTix flow, and results from child routers are ignored.
 */
package com.caltano.platform.ui.loyalty.wallet.navigation.rewards

import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.ContextSwitchStrategy
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeExternalEvent
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryExternalEvent
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeExternalEvent
import com.caltano.platform.ui.loyalty.rewards.list.RewardListExternalEvent
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryExternalEvent
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsExternalEvent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Passes every dependency unchanged to the base router and keeps no state of its own, so all stack
 * handling lives in the base class.
 */
internal class RewardsNavigationRouter(
    dispatcher: CoroutineDispatcher,
    switcher: DefaultNavigationContextSwitcher,
    router: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    result: NavigationRouterResult,
) : BaseNavigationRouter(
    dispatcher,
    switcher,
    router,
    screenNavigationTracker,
    result,
) {

    /**
     * Maps each of the six RewardsNavigationStartEvent types to exactly one full-screen push, and
     * only RewardDetails carries an id from the event.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        // Written as a statement with no else branch, so any other start event is silently
        // ignored.
        when (externalEvent) {
            is RewardsNavigationStartEvent.StartAllRewards -> pushScreen(RewardsScreen.AllRewards, NavigationType.FULL_SCREEN)
            is RewardsNavigationStartEvent.StartAddedRewards -> pushScreen(RewardsScreen.AddedRewards, NavigationType.FULL_SCREEN)
            is RewardsNavigationStartEvent.StartRedeemedRewards -> pushScreen(RewardsScreen.RedeemedRewards, NavigationType.FULL_SCREEN)
            is RewardsNavigationStartEvent.StartRewardDetails -> pushScreen(RewardsScreen.RewardDetails(externalEvent.rewardId), NavigationType.FULL_SCREEN)
            is RewardsNavigationStartEvent.StartRewardsHistory -> pushScreen(RewardsScreen.RewardsHistory, NavigationType.FULL_SCREEN)
            is RewardsNavigationStartEvent.StartPointsHistory -> pushScreen(RewardsScreen.PointsHistory, NavigationType.FULL_SCREEN)
        }
    }

    /**
     * Outcomes returned from child routers, such as the PrireTix context, do not change this
     * router's stack.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) = Unit

    @Suppress("CyclomaticComplexMethod")
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Several sources share one destination: view-all and the history empty-state CTA both
        // open AllRewards, and reward clicks in the list or history both open RewardDetails with
        // the clicked rewardId.
        when (externalEvent) {
            RewardListExternalEvent.DidClickViewAll -> pushScreen(RewardsScreen.AllRewards, NavigationType.FULL_SCREEN)
            is RewardListExternalEvent.DidClickReward -> pushScreen(RewardsScreen.RewardDetails(externalEvent.rewardId), NavigationType.FULL_SCREEN)
            is RewardsHistoryExternalEvent.DidClickReward -> pushScreen(RewardsScreen.RewardDetails(externalEvent.rewardId), NavigationType.FULL_SCREEN)
            RewardsHistoryExternalEvent.DidClickEmptyStateCTA -> pushScreen(RewardsScreen.AllRewards, NavigationType.FULL_SCREEN)
            // Only the reward list's back press closes the flow here, and it reports Dismissed to
            // the caller.
            RewardListExternalEvent.DidPressBack -> popLastScreen(RewardsNavigationResult.Dismissed, true)
            is RewardPointsHistoryExternalEvent.DidClickHistoryRow -> pushScreen(RewardsScreen.PointsHistoryDetails(externalEvent.id), NavigationType.FULL_SCREEN)
            is RewardPointsHistoryDetailsExternalEvent.DidClickReward -> handleExternalEvent(RewardsNavigationStartEvent.StartRewardDetails(externalEvent.id))
            is RewardPointsHistoryDetailsExternalEvent.DidClickChallenge -> handleExternalEvent(ChallengesNavigationStartEvent.StartDetails(externalEvent.id))
            is RewardListCompositeExternalEvent.DidPressStoreSelector -> changeContext(PrireTixStartEvent.StartPrireTix(), ContextSwitchStrategy.DEFAULT)
            is RewardDetailsCompositeExternalEvent.DidPressGoToStoreLocator -> changeContext(PrireTixStartEvent.StartPrireTix(), ContextSwitchStrategy.DEFAULT)
            else -> Unit
        }
    }
}
