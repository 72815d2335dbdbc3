/*
 * Drives the rewards list and rewards history view models end to end against StandIn, with a
 * coupon graph supplying the signed-in shopper, rating and view model dependencies. Each test
 * attaches a view model, activates it, then waits on viewStateFlow with first { } for the state it
 * expects. A state that never arrives ends in the 20 second timeout rather than a hang. The list
 * test activates one reward, then tries another that the remaining balance can't cover. The
 * history test checks the value texts on each tab.
 */
package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.rewards.rewardsInteractor
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.componentCore.loyalty.RewardsListDataDisplayMode
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyLoyaltyCardCollapsedViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState.Content
import com.caltano.platform.ui.loyalty.coupons.couponGraph
import com.caltano.platform.ui.loyalty.rewards.history.DefaultRewardsHistoryViewModel
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryArguments
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryIntent
import com.caltano.platform.ui.loyalty.wallet.SectionState
import com.caltano.platform.util.SwiftlyNumberFormatter
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26: a reward is activated once the shopper confirms it, a refused activation shows on its card; the history lists used and expired rewards by tab. */
@RunWith(RobolectricTestRunner::class)
class RewardListTest {
    /**
     * One StandIn per test instance; the graph and the rewards interactor are built on it, and
     * stop() shuts it down after each test.
     */
    private val standIn = StandIn()
    private val graph = couponGraph(standIn, AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE)))
    private val rewards = rewardsInteractor(standIn, graph.shopper)
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Formats a number as its plain decimal string, so the points text asserted below is the raw
     * balance with no grouping.
     */
    private val numbers = object : SwiftlyNumberFormatter {
        override fun formatNumber(number: Int) = "$number"
    }

    @After
    fun stop() = standIn.stop()

    private val RewardListViewState.list get() = (sectionState as SectionState.Loaded).rewards
    /**
     * Empty when the list isn't the Rewards variant; only Content cards are kept, so skeleton or
     * other entries never match a lookup.
     */
    private val RewardListViewState.cards get() =
        (list.verticalListViewState as? SwiftlyVerticalListViewState.Rewards)?.rewardsViewState.orEmpty().filterIsInstance<Content>()

    /**
     * runBlocking<Unit> forces a Unit result, because the block's last expression yields a view
     * state and a JUnit 4 test method must return void.
     */
    @Test
    fun aConfirmedActivationSpendsPointsAndARefusedOneShowsAnErrorCard() = runBlocking<Unit> {
        withTimeout(20_000) {
            standIn.config.overrides["app_rating_enabled"] = false
            val viewModel = DefaultRewardListViewModel(rewards, graph.shopper, graph.rating, dispatcher, graph.dependencies, numbers)
            // Available rewards shown as a grid and fetched by the view model itself for the
            // AVAILABLE state.
            viewModel.onAttached(RewardListArguments(RewardListArguments.ListType.AvailableRewards, RewardsListDataDisplayMode.GRID, RewardsListDataFetchMode.SelfManaged(RewardState.AVAILABLE)))
            viewModel.onActive()
            // Waits past the empty first states until at least one Content card is shown.
            val loaded = viewModel.viewStateFlow.first { it.cards.isNotEmpty() }
            // single throws unless exactly one available card has this value text, so a missing or
            // duplicated reward fails the test here.
            val bakery = loaded.cards.single { it is Content.Available && it.valueText == "FREE" }
            val fiveOff = loaded.cards.single { it is Content.Available && it.valueText == "\$5 OFF" }

            viewModel.onIntent(RewardListIntent.OnActivateRewardClicked(bakery.id))
            // Accepting is sent only after the confirmation dialog is up.
            viewModel.viewStateFlow.first { it.list.showConfirmationDialog }
            viewModel.onIntent(RewardListIntent.OnActivationConfirmationAccepted)
            // The bakery card must turn from Available to Added once the activation is accepted.
            val activated = viewModel.viewStateFlow.first { state -> state.cards.any { it.id == bakery.id && it is Content.Added } }
            // The collapsed loyalty card shows the balance left after the activation, formatted
            // through numbers.
            assertEquals("350", (activated.list.collapsedLoyaltyCardViewState as SwiftlyLoyaltyCardCollapsedViewState.Points).points)
            assertEquals(false, activated.list.showConfirmationDialog)

            // 350 points don't buy the 500-point reward: the stand-in refuses it and its card shows the error.
            viewModel.onIntent(RewardListIntent.OnActivateRewardClicked(fiveOff.id))
            viewModel.onIntent(RewardListIntent.OnActivationConfirmationAccepted)
            viewModel.viewStateFlow.first { state -> state.cards.any { it.id == fiveOff.id && it is Content.Error } }
        }
    }

    @Test
    fun theHistoryListsUsedRewardsThenExpiredOnesByTab() = runBlocking<Unit> {
        withTimeout(20_000) {
            val viewModel = DefaultRewardsHistoryViewModel(rewards, dispatcher, graph.dependencies, numbers)
            viewModel.onAttached(RewardsHistoryArguments)
            viewModel.onActive()
            val used = viewModel.viewStateFlow.first { !it.rewardsListViewState.isSkeleton }
            // The first tab shown holds the used rewards; each entry is cast to Content, so any
            // other entry type fails the test.
            assertEquals(listOf("\$2 OFF"), used.rewardsListViewState.rewardsViewState.map { (it as Content).valueText })
            viewModel.onIntent(RewardsHistoryIntent.OnTabPressed(1))
            // Waits until tab 1 is selected before reading the expired list.
            val expired = viewModel.viewStateFlow.first { it.tabsViewState.selectedTabIndex == 1 }
            assertEquals(listOf("\$3 OFF"), expired.rewardsListViewState.rewardsViewState.map { (it as Content).valueText })
        }
    }
}
