/*
 * Builds the carousel and vertical rebates widget view models over child view models made with
 * fakeChild. Each child records the arguments it is attached with in a shared map, keyed by its
 * class, and sends the events the test emits into its flow. Attaching a widget is checked by
 * reading back what its children received, and child events are checked against the widget's own
 * external events. The vertical widget also takes the coupon graph's session, authenticated as
 * cust-1, which decides whether it shows the redeemed coupons row.
 */
package com.caltano.platform.ui.loyalty.rebates.widget

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.fakeChild
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusArguments
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusExternalEvent
import com.caltano.platform.ui.cashback.balancestatus.CashbackBalanceStatusViewModel
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.loyalty.coupons.couponGraph
import com.caltano.platform.ui.loyalty.rebates.RebatesListArguments
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataDisplayMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.DefaultRebatesListCompositeWidgetViewModel
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetArguments
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetExternalEvent
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetIntent
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J24: the rebates widgets hand their children the list's arguments and pass the children's clicks up as their own events. */
@RunWith(RobolectricTestRunner::class)
class RebatesWidgetTest {
    private val standIn = StandIn()
    private val graph = couponGraph(standIn, AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE)))
    /**
     * One single-thread dispatcher serves the widget view model in each test.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Filled by the onAttached hook in child(), keyed by the child's class; a second attach of the
     * same class overwrites the first entry.
     */
    private val attached = mutableMapOf<Class<*>, Any?>()

    @After
    fun stop() = standIn.stop()

    // A child that keeps the arguments it is attached with, sends [events] and shows a loaded state.
    private inline fun <reified T> child(events: Any): T =
        fakeChild(object : ViewStateCommon<Any> { override val commonViewState = CommonViewState(LoadState.Loaded) }, events) { name, args ->
            if (name == "onAttached") attached.put(T::class.java, args!![0]) else null
        }

    @Test
    fun theCarouselWidgetFetchesByItsStateAndRenamesItsChildrensClicks() = runBlocking<Unit> {
        withTimeout(10_000) {
            // With no collector yet, emit does not suspend and the values go into the replay
            // cache, so replay = 2 keeps both events emitted below for the widget.
            val listEvents = MutableSharedFlow<RebatesListExternalEvent>(replay = 2)
            val cashbackEvents = MutableSharedFlow<CashbackBalanceStatusExternalEvent>(replay = 1)
            // The cashback child and the list child each get their own event flow, so each mapping
            // can be checked on its own.
            val viewModel = DefaultRebatesWidgetViewModel(dispatcher, graph.dependencies, child<CashbackBalanceStatusViewModel>(cashbackEvents), child<RebatesListViewModel>(listEvents))
            // USAState("OH") must reach the list as a carousel fetched by the USA state OH, and
            // must tell the cashback child to show its balance.
            viewModel.onAttached(RebatesWidgetArguments.USAState("OH"))
            assertEquals(RebatesListArguments.All(RebatesListDataDisplayMode.Carousel(), RebatesListDataFetchMode.ByUSAState("OH")), attached[RebatesListViewModel::class.java])
            assertEquals(true, (attached[CashbackBalanceStatusViewModel::class.java] as CashbackBalanceStatusArguments).shouldShowCashbackBalance)

            // DidClickSignUp becomes AuthorizationRequired, and DidClickRebate keeps its id as
            // DidClickWidgetRebate; take(2) reads both, in the order they were emitted.
            listEvents.emit(RebatesListExternalEvent.DidClickSignUp)
            listEvents.emit(RebatesListExternalEvent.DidClickRebate("rebate-1"))
            assertEquals(listOf(RebatesWidgetExternalEvent.AuthorizationRequired, RebatesWidgetExternalEvent.DidClickWidgetRebate("rebate-1")), viewModel.externalEvents.take(2).toList())
            // A cashback status click is renamed as the widget's DidClickCashbackBalanceStatusV2.
            cashbackEvents.emit(CashbackBalanceStatusExternalEvent.DidClickCashbackStatusV2)
            assertEquals(RebatesWidgetExternalEvent.DidClickCashbackBalanceStatusV2, viewModel.externalEvents.first())
        }
    }

    @Test
    fun theVerticalWidgetFetchesByCoordinatesAndShowsTheCouponRowsToASignedInShopper() = runBlocking<Unit> {
        withTimeout(10_000) {
            // Replay 1 is enough, because only one list event is emitted in this test.
            val listEvents = MutableSharedFlow<RebatesListExternalEvent>(replay = 1)
            val viewModel = DefaultRebatesListCompositeWidgetViewModel(
                child<RebatesListViewModel>(listEvents), child<CashbackBalanceStatusViewModel>(MutableSharedFlow<Any>()), dispatcher, graph.dependencies, graph.session,
            )
            // Coordinates(1f, 2f) must reach the list as a grid fetched by ByLatLong(1f, 2f).
            viewModel.onAttached(RebatesListCompositeWidgetArguments.Coordinates(1f, 2f))
            assertEquals(RebatesListArguments.All(RebatesListDataDisplayMode.Grid, RebatesListDataFetchMode.ByLatLong(1f, 2f)), attached[RebatesListViewModel::class.java])
            // For the signed-in session, the redeemed row becomes a row with a chevron, and its
            // label must be the resource string.
            val rows = viewModel.viewStateFlow.first { it.redeemedCouponsRowViewState is SwiftlyRowViewState.WithChevron }
            assertEquals(graph.dependencies.stringProvider.string(Strings.rebates_list_composite_redeemed_label), rows.redeemedCouponsRowViewState!!.labelText)

            // DidClickSignIn from the list leaves the widget as
            // RebateListCompositeWidgetAuthorizationRequired.
            listEvents.emit(RebatesListExternalEvent.DidClickSignIn)
            assertEquals(RebatesListCompositeWidgetExternalEvent.RebateListCompositeWidgetAuthorizationRequired, viewModel.externalEvents.first())
            // The clipped coupons intent goes to the widget itself, not to a child, and comes out
            // as DidSelectClippedCoupons.
            viewModel.onIntent(RebatesListCompositeWidgetIntent.OnClippedCouponsSelected)
            assertEquals(RebatesListCompositeWidgetExternalEvent.DidSelectClippedCoupons, viewModel.externalEvents.first())
        }
    }
}
