/*
 * Drives navigation inside the challenges flow: it pushes the list and details screens, and maps
 * list and details events to detail pushes, context switches to PrireTix or to sign-in, reward
 * details, or closing the flow with a result. Start events are handled both as start events and as
 * external events through handleOwnStartEvents, so a challenge start event raised mid-flow still
 * opens its screen. Reward details are passed on as a StartRewardDetails event, which init
 * registers against the rewards router provider.
 */
package com.caltano.platform.ui.loyalty.challenges.navigation

import app.di7.NavigationRouterTertiaryProvider
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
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
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeExternalEvent
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsExternalEvent
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListCompositeExternalEvent
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsNavigationStartEvent
import kotlinx.coroutines.CoroutineDispatcher

class ChallengesNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    rewardsNavigationRouterProvider: NavigationRouterTertiaryProvider,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher,
    navigationContextSwitcher,
    tordaTecNavigationRouter,
    screenNavigationTracker,
    ChallengesNavigationResult.Finished,
) {
    /**
     * Registering this event type is what lets the two reward branches below hand off to the
     * rewards router by raising StartRewardDetails through handleExternalEvent.
     */
    init {
        registerNavigationHandler(
            RewardsNavigationStartEvent.StartRewardDetails::class,
            rewardsNavigationRouterProvider,
        )
    }

    /**
     * Returns true only when a challenge start event was recognised and a screen pushed; false
     * tells processExternalEvent to try its own branches instead.
     */
    private fun handleOwnStartEvents(externalEvent: ExternalEvent): Boolean {
        val startEvent = externalEvent as? ChallengesNavigationStartEvent ?: return false
        when (startEvent) {
            ChallengesNavigationStartEvent.StartList -> {
                pushScreen(screen = ChallengesScreen.ChallengesList, type = NavigationType.FULL_SCREEN)
            }
            is ChallengesNavigationStartEvent.StartDetails -> {
                pushChallengeDetailsScreen(startEvent.challengeId)
            }
        }
        return true
    }

    /**
     * The Boolean is ignored, so a start event of any other type does nothing here.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        handleOwnStartEvents(externalEvent)
    }

    override fun processChildNavigationResult(result: NavigationRouterResult) {
        // no action
    }

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Challenge start events are checked first and end processing, so they never reach the
        // branches below.
        if (handleOwnStartEvents(externalEvent)) return

        when (externalEvent) {
            is ChallengeListExternalEvent.DidSelectChallenge -> {
                pushChallengeDetailsScreen(externalEvent.challengeId)
            }

            is ChallengeListCompositeExternalEvent.DidSelectChallenge -> {
                pushChallengeDetailsScreen(externalEvent.challengeId)
            }

            is ChallengeDetailsExternalEvent.DidPressStoreSelector -> {
                changeContext(
                    startEvent = PrireTixStartEvent.StartPrireTix(),
                )
                // changeContext runs first, then popAll closes every challenge screen with
                // Finished. The list version below does not pop, so the list stays on the stack.
                popAll(ChallengesNavigationResult.Finished)
            }

            is ChallengeListCompositeExternalEvent.DidPressStoreSelector -> {
                changeContext(
                    startEvent = PrireTixStartEvent.StartPrireTix(),
                )
            }

            is ChallengeListCompositeExternalEvent.DidClickChallengeViewReward -> {
                handleExternalEvent(
                    RewardsNavigationStartEvent.StartRewardDetails(
                        rewardId = externalEvent.rewardId,
                    ),
                )
            }

            is ChallengeListExternalEvent.DidSelectPromptSignIn,
            ChallengeListExternalEvent.DidSelectPromptSignUp,
            -> {
                // Sign-in and sign-up prompts from the list and from details all lead to the same
                // auth start event.
                changeContext(
                    startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
                )
            }
            is ChallengeDetailsExternalEvent.DidSelectPromptSignIn,
            ChallengeDetailsExternalEvent.DidSelectPromptSignUp,
            -> {
                changeContext(
                    startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
                )
            }
            is ChallengeDetailsCompositeExternalEvent.DidPressViewReward -> {
                handleExternalEvent(
                    RewardsNavigationStartEvent.StartRewardDetails(
                        rewardId = externalEvent.rewardId,
                    ),
                )
            }

            is ChallengeDetailsCompositeExternalEvent.DidPressViewPoints -> {
                // Points are not shown by this router; it closes the whole stack and hands
                // SeePrizePointsRequested back as the result.
                popAll(ChallengesNavigationResult.SeePrizePointsRequested)
            }

            is ChallengeDetailsCompositeExternalEvent.DidPressGoToStoreLocator -> {
                // This is the only changeContext call that passes a strategy; the other calls use
                // the parameter's default.
                changeContext(
                    startEvent = PrireTixStartEvent.StartPrireTix(),
                    strategy = ContextSwitchStrategy.DEFAULT,
                )
            }

            else -> Unit
        }
    }

    /**
     * Shared by the start-event path and both challenge-selection events, so every route to
     * details pushes the same full-screen screen.
     */
    private fun pushChallengeDetailsScreen(challengeId: String) {
        pushScreen(
            screen =
                ChallengesScreen.ChallengeDetails(
                    challengeId = challengeId,
                ),
            type = NavigationType.FULL_SCREEN,
        )
    }
}
