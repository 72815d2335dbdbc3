/*
 * Runs the CPG offers list view model and its composite widget against standIn, taking shared
 * dependencies and the session from a coupon graph that is authenticated as cust-1.
 * listViewModel() builds its own rebates chain, in which the shopper account interactor reports no
 * account, so the All listing loads but the Redeemed listing fails. The widget test wraps one such
 * list view model together with a reward points interactor built over standIn's HTTP routes. It
 * then checks the points shown in the header, the help sheet opening and the offer tap the widget
 * re-emits.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.data.loyalty.rebatesRemote
import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsApi
import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsRemoteDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.domain.loyalty.models.OfferType
import com.caltano.platform.domain.loyalty.rebates.DefaultAllRebatesByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesRepository
import com.caltano.platform.domain.loyalty.rebates.HomeStoreStateNameInteractor
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsRepository
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRoutesApi
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.loyalty.coupons.couponGraph
import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetArguments
import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetExternalEvent
import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetIntent
import com.caltano.platform.ui.loyalty.cpgoffers.widget.DefaultCpgOffersListCompositeWidgetViewModel
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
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

/** The CPG offers list and its widget: bonus offers from the backend stand-in, the redeemed ones needing an account, taps and the help sheet. */
@RunWith(RobolectricTestRunner::class)
class CpgOffersListTest {
    private val standIn = StandIn()
    /**
     * The graph supplies the dependencies below, the session passed to every list view model and
     * the shopper used by the points interactor.
     */
    private val graph = couponGraph(standIn, AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE)))
    /**
     * Keeps the graph's configuration provider, logger, strings, view model provider and
     * navigation tracker, but builds a new Formatters around a real date-time formatter.
     */
    private val dependencies = with(graph.dependencies) {
        ViewModelDependencies(
            appConfigurationProvider, telemetryLogger, Formatters(DefaultMultiplatformDateTimeFormatter(), stub(), stub()),
            stringProvider, viewModelProvider, screenNavigationTracker,
        )
    }

    /**
     * Each call makes a fresh rebates chain with its own in-memory local source, so the All and
     * Redeemed view models share no cache. The proxy answers getShopperAccount with a Success
     * holding null, and any other call throws an error named after the method, so an unexpected
     * use of the account interactor fails loudly.
     */
    private fun listViewModel(): DefaultCpgOffersListViewModel {
        // No shopper account: redeemed offers can't be asked for.
        val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            if (method.name == "getShopperAccount") Outcome.Success(null) else error(method.name)
        } as ShopperAccountInteractor
        val homeStore = stub<UserHomeStoreInteractor>()
        val rebates = DefaultRebatesInteractor(
            Dispatchers.IO, DefaultRebatesRepository(standIn.rebatesRemote(), InMemoryRebatesLocalDataSource(Executors.newSingleThreadExecutor().asCoroutineDispatcher())), noAccount,
            HomeStoreStateNameInteractor(homeStore), homeStore, standIn.config, SystemTimeProvider, DefaultAllRebatesByCategoryMultiplexer(),
        )
        // The list view model also takes graph.session, the same session the widget test's list
        // uses.
        return DefaultCpgOffersListViewModel(Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies, rebates, graph.session)
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun activeOffersAreListedAndTappedAndRedeemedOnesNeedAnAccount() = runBlocking<Unit> {
        // Each first { } below suspends until its state or event arrives, so this timeout turns a
        // stuck flow into a failed test.
        withTimeout(10_000) {
            val all = listViewModel()
            all.onAttached(CpgOffersListArguments.All)
            all.onActive()
            // Waits for Loaded and takes the vertical list; the cast below fails the test if the
            // list is not in its Coupons form.
            val grid = all.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }.verticalListViewState
            val cards = (grid as SwiftlyVerticalListViewState.Coupons).couponsViewState
            // Only b-801 is listed for All.
            assertEquals(listOf("b-801"), cards.map { it.id })
            // Invoking the card's tapAction with the offer id does what a tap would, and the view
            // model answers with DidPressCpgOffer carrying that id as a BonusOffer.
            cards.single().tapAction("b-801")
            assertEquals(CpgOffersListExternalEvent.DidPressCpgOffer(OfferData("b-801", OfferType.BonusOffer)), all.externalEvents.first())

            // getShopperAccount yields a null account, so the Redeemed load fails, and neither the
            // grid nor the redeemed row is built.
            val redeemed = listViewModel()
            redeemed.onAttached(CpgOffersListArguments.Redeemed)
            redeemed.onActive()
            val failed = redeemed.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }
            assertNull(failed.verticalListViewState)
            assertNull(failed.redeemedCpgOffersRowViewState)
        }
    }

    @Test
    fun theWidgetShowsThePointsOpensItsHelpAndPassesOnAnOfferTap() = runBlocking<Unit> {
        withTimeout(10_000) {
            // The points come from the rewards and loyalty wallet routes, both built over
            // standIn's requester, HTTP client and error handler, and the graph's shopper is used
            // for the account.
            val points = DefaultRewardPointsInteractor(
                DefaultRewardPointsRepository(
                    DefaultRewardPointsRemoteDataSource(
                        standIn.config,
                        with(standIn) { DefaultRewardPointsApi(RewardsRoutesApi(requester, http, errorHandler = errors), LoyaltyWalletRoutesApi(requester, http, errorHandler = errors)) },
                    ),
                ),
                graph.shopper,
            )
            val list = listViewModel()
            // The widget wraps the list view model, so clicks sent to the list come out of the
            // widget as its own events.
            val widget = DefaultCpgOffersListCompositeWidgetViewModel(list, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies, points)
            widget.onAttached(CpgOffersListCompositeWidgetArguments.All)
            widget.onActive()
            // trailingHeaderIcon stays null until the widget has built it, so this waits for the
            // first state where it is set, and its title carries the points value 650.
            val header = widget.viewStateFlow.first { it.trailingHeaderIcon != null }.trailingHeaderIcon!!
            assertEquals(SemanticText.Raw("Verticals deals list: 650"), header.title)

            // The wait asks for both the bottom sheet state and its content, so a sheet that is
            // only half set up does not pass.
            widget.onIntent(CpgOffersListCompositeWidgetIntent.OnHelpPressed)
            widget.viewStateFlow.first { it.bottomSheetViewState != null && it.bottomSheetContent != null }

            // The click is sent to the inner list, not to the widget, and the widget passes it on
            // as DidSelectOffer with the offer data and an empty list.
            list.onIntent(CpgOffersListIntent.OnCpgOfferClicked("b-801"))
            assertEquals(
                CpgOffersListCompositeWidgetExternalEvent.DidSelectOffer(OfferData("b-801", OfferType.BonusOffer), listOf()),
                widget.externalEvents.first(),
            )
        }
    }
}
