/*
 * Drives DefaultBannerListViewModel from the order tab's start event, through the federated
 * content interactor, repository, remote data source and API clients, to the StandIn backend. All
 * of these share StandIn's HTTP client, requester and error handler. The test checks the listed
 * card ids and the top bar, and that tapping a linked card emits an external navigation event. It
 * also checks that after StandIn is told to fail, a refresh leaves the view model in a failed load
 * state holding that error. Dependencies the flow does not touch are dynamic proxies from stub().
 */
package com.caltano.platform.feature.bannerlist

import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentApi
import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentRemoteDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentInteractor
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentRepository
import com.caltano.platform.feature.bannerlist.presentation.BannerListArguments
import com.caltano.platform.feature.bannerlist.presentation.BannerListExternalEvent
import com.caltano.platform.feature.bannerlist.presentation.DefaultBannerListResourceProviderManager
import com.caltano.platform.feature.bannerlist.presentation.DefaultBannerListViewModel
import com.caltano.platform.feature.bannerlist.presentation.navigation.BannerListStartEvent
import com.caltano.platform.feature.order.presentation.navigation.OrderNavigationContextHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonIntent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.swiftlyservice.federatedcontent.api.ComponentsApi
import com.caltano.platform.swiftlyservice.federatedcontent.api.RetailerManagedLandingPagesApi
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.util.Formatters
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J37: the order tab's banner list, through its view model and the federated content API to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BannerListTest {
    /**
     * One backend per test instance. JUnit builds a new instance for each test, and stop()
     * releases it afterwards.
     */
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    /**
     * Builds a JDK dynamic proxy for interface T. Any method returning String answers "text" and
     * every other method answers null, so a call that returns a primitive would throw
     * NullPointerException on unboxing. The function is reified and inline so that T::class.java
     * is available.
     */
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == String::class.java) "text" else null
        } as T

    @Test
    fun theOrderTabOpensItsCardListAndALinkedCardOpensOutside_aFailedReloadIsShownAsAnError() = runBlocking {
        // The router factory throws if it is called, so this line only reads the start event. That
        // event must name the configured card list under the screen name Order.
        val order = OrderNavigationContextHandler(standIn.config) { error("no router here") }
        assertEquals(BannerListStartEvent(standIn.config.orderConfiguration.cardListId, "Order"), order.startEvent)

        // Both API clients take the same requester, HTTP client and error handler from StandIn.
        val api = DefaultFederatedContentApi(
            ComponentsApi(standIn.requester, standIn.http, errorHandler = standIn.errors),
            RetailerManagedLandingPagesApi(standIn.requester, standIn.http, errorHandler = standIn.errors),
        )
        // The view model runs on its own single-thread dispatcher and has no resource providers
        // registered. The second and fourth dependencies, along with the three formatter parts,
        // are proxies from stub().
        val viewModel = DefaultBannerListViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            ViewModelDependencies(standIn.config, stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl()),
            DefaultFederatedContentInteractor(DefaultFederatedContentRepository(DefaultFederatedContentRemoteDataSource(api))),
            DefaultBannerListResourceProviderManager(emptySet()),
        )
        // One ten-second limit covers every step, so a flow that never emits fails the test
        // instead of hanging it.
        withTimeout(10_000) {
            // The view model is attached with its arguments and then activated. The list is
            // awaited rather than read at once, because loading completes later.
            viewModel.onAttached(BannerListArguments(featureId = "orders", screenId = "Order"))
            viewModel.onActive()
            // Waits past the skeleton placeholder state to the first state whose vertical list
            // holds real content.
            val listed = viewModel.viewStateFlow.first { it.verticalListViewState?.isSkeleton == false }
            val cards = listed.verticalListViewState!!.featuredViewStates
            assertEquals(listOf("card-1", "card-2", "card-3"), cards.map { it.id })
            // Not the configured order list, so this is not the tab's first screen: no back button.
            val topBar = listed.commonScreenViewState.topBarViewState as SwiftlyTopBarViewState.Simple
            assertEquals("Your orders", topBar.title)
            assertFalse(topBar.showBackButton)

            // Taps the first card with its own id. The test expects the view model to emit an
            // external navigation event carrying that card's link.
            cards.first().onClick("card-1")
            assertEquals(BannerListExternalEvent.DidSelectCardExtNav("https://links.grocerapp.example/pickup"), viewModel.externalEvents.first())

            // From here StandIn answers with a network error, so the refresh must end in a failed
            // load whose stored error is that same value.
            standIn.failWith = Error.Network
            viewModel.onIntent(CommonIntent.OnRefresh)
            viewModel.viewStateFlow.first { it.commonViewState.dataLoadState is LoadState.Failed }
            assertEquals(Error.Network, viewModel.getModelState().commonState.error)
        }
    }
}
