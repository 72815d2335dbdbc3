/*
 * Runs the reward details view model over a rewards interactor built on standIn and the coupon
 * graph's app rating interactor. The test steps through load, the confirmation dialog, activation,
 * and a second activation that is refused. Before the view model is built, reflection overwrites
 * the rating interactor's private rewardsInteractor field, so the rating interactor and the view
 * model share one rewards interactor.
 */
package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.rewards.rewardsInteractor
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyRewardCoreViewState
import com.caltano.platform.ui.loyalty.coupons.couponGraph
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26 reward details: with no store the button is hidden and a store is asked for; activation is confirmed first, and a refused one turns the button into a retry. */
@RunWith(RobolectricTestRunner::class)
class RewardDetailsTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun aConfirmedActivationMakesTheRewardActiveAndARefusedOneOffersARetry() = runBlocking<Unit> {
        withTimeout(10_000) {
            // The graph is built inside the test, because its rating interactor is changed below.
            val graph = couponGraph(standIn, AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE)))
            val rewards = rewardsInteractor(standIn, graph.shopper)
            // Sets the private field by reflection, which throws NoSuchFieldException if
            // DefaultAppRatingInteractor has no field named rewardsInteractor.
            DefaultAppRatingInteractor::class.java.getDeclaredField("rewardsInteractor").apply { isAccessible = true }.set(graph.rating, rewards)
            val viewModel = DefaultRewardDetailsViewModel(rewards, graph.rating, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), graph.dependencies, graph.shopper)
            viewModel.onAttached(RewardDetailsArguments("rw-1"))
            viewModel.onActive()
            val loaded = viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }
            // The backslash escapes the dollar sign in the Kotlin string, so the expected title
            // reads $5 off your order.
            assertEquals("\$5 off your order", (loaded.rewardCore as SwiftlyRewardCoreViewState.Default).titleText)
            // With no store selected, actionButton is null and the Neutral alert shows the
            // select-a-store resource text.
            assertNull(loaded.actionButton)
            assertEquals(
                graph.dependencies.stringProvider.string(Strings.reward_details_activation_unavailable_select_a_store_alert),
                (loaded.alert as InContentAlertViewState.Neutral).title,
            )

            // The activate intent only opens the ModalWithIconHorizontal dialog; the reward
            // changes only once the confirmation is accepted.
            viewModel.onIntent(RewardDetailsIntent.OnActivateClicked)
            viewModel.viewStateFlow.first { it.commonViewState.dialogViewState is SwiftlyDialogViewState.ModalWithIconHorizontal }
            viewModel.onIntent(RewardDetailsIntent.OnActivationConfirmationAccepted)
            // The predicate reads modelState directly and checks it on each emitted view state,
            // waiting until the dialog has closed and the reward is ACTIVE.
            val active = viewModel.viewStateFlow.first { it.commonViewState.dialogViewState == null && viewModel.modelState.reward?.state == RewardState.ACTIVE }
            assertEquals(false, viewModel.modelState.isActivateLoading)
            // An active reward must show an expiration text that is not empty.
            assertEquals(false, (active.rewardCore as SwiftlyRewardCoreViewState.Default).expirationText.isNullOrEmpty())

            // The backend refuses a second activation: the error flag gives the button its retry form.
            viewModel.onIntent(RewardDetailsIntent.OnActivationConfirmationAccepted)
            // Waits until the error flag is set and loading has finished, the pair that puts the
            // button in its retry form.
            viewModel.viewStateFlow.first { viewModel.modelState.isActivateError && !viewModel.modelState.isActivateLoading }
        }
    }
}
