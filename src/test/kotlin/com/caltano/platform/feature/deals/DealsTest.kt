package com.caltano.platform.feature.deals

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.ageverification.impl.DefaultAgeVerificationLocalDataSource
import com.caltano.platform.data.loyalty.challenges.DefaultChallengesApi
import com.caltano.platform.data.loyalty.challenges.DefaultChallengesRemoteDataSource
import com.caltano.platform.data.loyalty.challenges.InMemoryChallengesLocalDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesRepository
import com.caltano.platform.fakeChild
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import com.caltano.platform.feature.deals.presentation.home.DealsHomeArguments
import com.caltano.platform.feature.deals.presentation.home.DefaultDealsHomeViewModel
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.swiftlyservice.loyalty.api.ChallengesRoutesApi
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertFalse
import com.caltano.platform.feature.deals.data.DefaultDealsApi
import com.caltano.platform.feature.deals.data.DefaultDealsInMemoryLocalDataSource
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.feature.deals.domain.impl.DefaultDealsRepository
import com.caltano.platform.feature.deals.domain.impl.DefaultDealsInteractor
import com.caltano.platform.feature.deals.models.DealFlag
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListArguments
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListExternalEvent
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListIntent
import com.caltano.platform.feature.deals.presentation.dealslist.DefaultDealsListViewModel
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.util.Formatters
import com.caltano.platform.swiftlyservice.loyalty.api.DealRoutesApi
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J29: home deals read through the deals repository from the backend stand-in, then from memory until refreshed. */
@RunWith(RobolectricTestRunner::class)
class DealsTest {
    private val standIn = StandIn()
    private val deals = DefaultDealsRepository(
        with(standIn) { DefaultDealsRemoteDataSource(DefaultDealsApi(DealRoutesApi(requester, http, errorHandler = errors)), config) },
        DefaultDealsInMemoryLocalDataSource(Executors.newSingleThreadExecutor().asCoroutineDispatcher()),
    )

    @After
    fun stop() = standIn.stop()

    @Test
    fun dealsAreHeldInMemoryUntilRefreshedAndAnUnknownDealIsAnError() = runBlocking {
        val all = (deals.allDealsFetcher.fetch(Unit, false) as Outcome.Success).value
        assertEquals(listOf("d-1", "d-2"), all.map { it.id })
        assertEquals(DealFlag.Featured, all.first().category?.dealFlag)
        // Of the two deals, store-2 has only d-1.
        assertEquals(listOf("d-1"), (deals.storeDealsFetcher.fetch("store-2", false) as Outcome.Success).value.map { it.id })
        assertTrue(deals.dataSource.fetch("d-9", false) is Outcome.Error)

        standIn.stop()
        assertEquals(all, (deals.allDealsFetcher.fetch(Unit, false) as Outcome.Success).value)
        assertEquals("d-2", (deals.dataSource.fetch("d-2", false) as Outcome.Success).value.id)
        assertTrue(deals.allDealsFetcher.fetch(Unit, true) is Outcome.Error)
    }

    /** The deals list keeps a store's deals up to its limit, a tap reports the deal, and a failed load shows no list. */
    @Test
    fun theDealsListShowsUpToItsLimitReportsATapAndShowsNoListWhenTheLoadFails() = runBlocking<Unit> {
        // The string provider reads real Android resources through the Robolectric application.
        // The other slots are stubs, apart from the provider and tracker.
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // Each list view model gets its own dispatcher and is attached and activated at creation,
        // so it starts loading as soon as it is made.
        fun dealsList(arguments: DealsListArguments) = DefaultDealsListViewModel(
            DefaultDealsInteractor(deals), Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies,
        ).apply { onAttached(arguments); onActive() }
        withTimeout(10_000) {
            // maxToShow = 1 keeps d-1 and drops d-2.
            val list = dealsList(DealsListArguments.All(maxToShow = 1))
            val shown = list.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }.listState
            assertEquals(listOf("d-1"), (shown as SwiftlyVerticalListViewState.Previews).previewViewStates.map { it.id })
            list.onIntent(DealsListIntent.DealSelected("d-1"))
            // externalEvents.first() waits for the tap to be reported. The event carries the
            // deal's id and a non-empty UPC list.
            val selected = list.externalEvents.first() as DealsListExternalEvent.DidSelectDeal
            assertEquals("d-1", selected.dealId)
            assertTrue(selected.upcs.isNotEmpty())

            standIn.stop()
            val failed = dealsList(DealsListArguments.StoreID("store-9"))
            assertEquals(null, failed.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }.listState)
        }
    }

    /** The deals tab's load: the failed age check leaves the restricted deals tile (its age check asks again), and the cashback tile follows the configuration (off here). */
    @Test
    fun theDealsHomeCashbackTileFollowsTheConfiguration() = runBlocking<Unit> {
        // Every method on this account proxy returns a network error. Both the age check and the
        // challenges interactor receive it.
        val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, _, _ -> Outcome.Error(Error.Network) } as ShopperAccountInteractor
        // Reads the sun.misc.Unsafe singleton through its private static field.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // The deals home reads only the session's status: a signed-out one.
        val session = (unsafe.allocateInstance(DefaultSessionInteractor::class.java) as DefaultSessionInteractor).also {
            // allocateInstance creates the session without running its constructor. Only
            // statusFlow is then set, by reflection, and every other field stays at its type's
            // default.
            DefaultSessionInteractor::class.java.getDeclaredField("statusFlow").apply { isAccessible = true }
                .set(it, MutableStateFlow(AuthenticationStatus.Unauthenticated<ShopperAccountAuthenticationData>(UnauthenticatedReason.NOT_INITIALIZED)))
        }
        val challenges = DefaultChallengesRepository(
            DefaultChallengesRemoteDataSource(DefaultChallengesApi(ChallengesRoutesApi(standIn.requester, standIn.http, errorHandler = standIn.errors)), standIn.config, DefaultMultiplatformDateTimeFormatter()),
            InMemoryChallengesLocalDataSource(swiftlyCoroutineContext),
        )
        val dependencies = ViewModelDependencies(standIn.config, stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl())
        // Each fakeChild() fills one child view model slot, six in all. The same session and
        // failing account proxy go to the home and the challenges interactor.
        val home = DefaultDealsHomeViewModel(
            Dispatchers.Default.limitedParallelism(1), dependencies, fakeChild(), fakeChild(), fakeChild(), fakeChild(), fakeChild(), fakeChild(),
            DefaultAgeVerificationInteractor(DefaultAgeVerificationLocalDataSource(), noAccount),
            DefaultChallengesInteractor(Dispatchers.IO, challenges, session, noAccount), session,
        ).apply { onAttached(DealsHomeArguments); onActive() }
        // The predicate ignores the emitted view state and reads getModelState(). The wait ends on
        // the first emission seen after the model's load state is Failed.
        withTimeout(10_000) { home.viewStateFlow.first { home.getModelState().commonState.dataLoadState == LoadState.Failed } }
        // The view state under test is mapped here from the current model state, not taken from
        // the flow.
        val shown = home.mapViewState(home.getModelState())
        // The restricted deals tile stays shown even though the age check failed.
        assertTrue(shown.shouldShowRestrictedDealsKeyTile)
        assertEquals(standIn.config.loyaltyConfiguration.challengesConfiguration.showChallengesKeyTile, shown.shouldShowRebatesKeyTile)
        assertFalse(shown.shouldShowRebatesKeyTile)
        // With the session signed out, the home shows the sign-in and sign-up overlay.
        assertTrue(shown.showSignInSignUpOverlay)
    }
}
