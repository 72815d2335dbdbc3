/*
 * Exercises the coupon list view model in grid mode over the graph from couponGraph, against a
 * StandIn instance. The first test follows clipping in three stages. Signed out, a clip raises a
 * sign-in dialog and then a DidClickSignIn event. Signed in, a clip turns a card Clipped with a
 * toast. After StandIn is stopped, a clip on another card marks it Failed. The second test stops
 * StandIn before loading and expects a Failed load carrying a display error. Every check waits on
 * viewStateFlow with first, under a 10 second timeout.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsApi
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.loyalty.coupons.DefaultAllCouponsByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsRepository
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyCouponRoutesApi
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J23: the coupon grid through its view model, the coupons interactor and repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CouponsListTest {
    private val standIn = StandIn()

    /**
     * Destructures the graph in its declared order and gives the view model a single-thread
     * dispatcher of its own.
     */
    private fun viewModel(status: AuthenticationStatus<ShopperAccountAuthenticationData>): DefaultCouponsListViewModel {
        val (shopper, session, coupons, rating, dependencies) = couponGraph(standIn, status)
        return DefaultCouponsListViewModel(Executors.newSingleThreadExecutor().asCoroutineDispatcher(), session, dependencies, coupons, rating, shopper)
    }

    /**
     * Waits for the first state that is Loaded, holds a Coupons vertical list and satisfies
     * predicate over its cards. It then casts every card to Content, so a card of any other kind
     * in that state fails the cast. With the default predicate, it returns the first loaded list.
     */
    private suspend fun DefaultCouponsListViewModel.cards(predicate: (List<SwiftlyVCouponCardViewState>) -> Boolean = { true }) =
        viewStateFlow.first {
            val list = it.verticalListViewState as? SwiftlyVerticalListViewState.Coupons
            it.commonViewState.dataLoadState == LoadState.Loaded && list != null && predicate(list.couponsViewState)
        }.let { (it.verticalListViewState as SwiftlyVerticalListViewState.Coupons).couponsViewState.map { card -> card as SwiftlyVCouponCardViewState.Content } }

    @After
    fun stop() = standIn.stop()

    @Test
    fun aSignedOutClipAsksToSignInAndASignedInClipClipsAndAFailedClipMarksTheCard() = runBlocking<Unit> {
        withTimeout(10_000) {
            // Unauthenticated with NOT_INITIALIZED plays the signed-out shopper. ByState(null)
            // applies no state filter, and the load is expected to yield six cards.
            val signedOut = viewModel(AuthenticationStatus.Unauthenticated(reason = UnauthenticatedReason.NOT_INITIALIZED))
            signedOut.onAttached(CouponsListArguments(CouponsListDataDisplayMode.Grid(), CouponsListDataFetchMode.ByState(null)))
            signedOut.onActive()
            val all = signedOut.cards()
            assertEquals(6, all.size)
            // Invoking a card's buttonAction with its id is the clip. Signed out, it must set a
            // dialog, and the sign-in intent must then emit DidClickSignIn on externalEvents.
            all.first { it.id == "c-501" }.buttonAction!!("c-501")
            assertNotNull(signedOut.viewStateFlow.first { it.commonViewState.dialogViewState != null }.commonViewState.dialogViewState)
            signedOut.onIntent(CouponsListIntent.OnSignInDialogActionClicked)
            assertEquals(CouponsListExternalEvent.DidClickSignIn, signedOut.externalEvents.first())

            val signedIn = viewModel(AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE)))
            // ByState(UNCLAIMED) narrows the list, and every card in it is checked to be Available
            // before c-501 is clipped.
            signedIn.onAttached(CouponsListArguments(CouponsListDataDisplayMode.Grid(), CouponsListDataFetchMode.ByState(CouponsListState.UNCLAIMED)))
            signedIn.onActive()
            val unclaimed = signedIn.cards()
            assertTrue(unclaimed.all { it is SwiftlyVCouponCardViewState.Content.Available })
            unclaimed.first { it.id == "c-501" }.buttonAction!!("c-501")
            // Waits until c-501 is redrawn as Clipped, then expects a state with a toast alert
            // set.
            signedIn.cards { cards -> cards.any { it.id == "c-501" && it is SwiftlyVCouponCardViewState.Content.Clipped } }
            assertNotNull(signedIn.viewStateFlow.first { it.commonViewState.toastAlertViewState != null })

            // Stopping StandIn mid-test makes the next clip's request fail. The card clipped is
            // any unclaimed one other than c-501, and it must be redrawn as Failed.
            standIn.stop()
            val other = unclaimed.first { it.id != "c-501" }.id
            signedIn.onIntent(CouponsListIntent.OnClipCouponClicked(other))
            signedIn.cards { cards -> cards.any { it.id == other && it is SwiftlyVCouponCardViewState.Content.Failed } }
        }
    }

    @Test
    fun aFailedLoadShowsAnError() = runBlocking<Unit> {
        // StandIn is stopped before the view model is built, so the first load fails and the
        // Failed state must carry commonDisplayError.
        standIn.stop()
        val viewModel = viewModel(AuthenticationStatus.Unauthenticated(reason = UnauthenticatedReason.NOT_INITIALIZED))
        withTimeout(10_000) {
            viewModel.onAttached(CouponsListArguments(CouponsListDataDisplayMode.Grid(), CouponsListDataFetchMode.ByState(null)))
            viewModel.onActive()
            assertNotNull(viewModel.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }.commonViewState.commonDisplayError)
        }
    }
}
