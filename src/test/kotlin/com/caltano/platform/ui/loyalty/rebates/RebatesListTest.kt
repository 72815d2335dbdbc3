/*
 * Drives a rebates list view model in grid mode, fetching unclaimed rebates by state, over a real
 * rebates interactor and repository wired to standIn. viewModel() builds the shopper and home
 * store interactors as reflection proxies that answer by method name, then attaches and activates
 * the view model before returning it. The cards() helper waits for a loaded grid in which every
 * card is Content and a caller's predicate holds, and returns those cards. The single test clips
 * while signed in, gets the sign-in dialog while signed out, and finally sees a failed load once
 * standIn is stopped.
 */
package com.caltano.platform.ui.loyalty.rebates

import com.caltano.platform.NoRemote
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.data.loyalty.rebatesRemote
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.loyalty.rebates.DefaultAllRebatesByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesRepository
import com.caltano.platform.domain.loyalty.rebates.HomeStoreStateNameInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.RebatesConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J24: the rebates grid through its view model, the rebates interactor and repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RebatesListTest {
    private val standIn = StandIn()
    /**
     * The configuration is built here with rebates enabled, and the same object is given to both
     * the interactor and the view model dependencies.
     */
    private val config = AppConfigurationProviderImpl(
        NoRemote,
        AppConfiguration(
            PackageConfiguration("App", "app.id", "1.0", 1, false), PlatformConfiguration(), TenantConfiguration(bannerId = "grocer"),
            loyaltyConfiguration = LoyaltyConfiguration(rebatesConfiguration = RebatesConfiguration(rebatesEnabled = true)),
        ),
    )

    // Shopper cust-1, signed in with [status].
    private fun viewModel(status: AuthenticationStatus<ShopperAccountAuthenticationData>): DefaultRebatesListViewModel {
        // An account with only its id, cust-1, set; every attribute and link is null.
        val account = ShopperAccount(
            "cust-1",
            ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
            ShopperLinks(null, null, null, null, null, null, null, null, null),
        )
        // Answers three calls: the shopper id, the account paired with the given auth status, and
        // a state flow of the account. Any other method gets null.
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            when (method.name) {
                "getShopperIdOrNull" -> "cust-1"
                "getShopperAccountWithAuth" -> Outcome.Success(ShopperAccountWithAuthInfo(account, status))
                "getShopperAccountFlow" -> MutableStateFlow(account)
                else -> null
            }
        } as ShopperAccountInteractor
        // getUserHomeStoreState returns a state flow that holds null, so the chain sees no home
        // store; other calls also return null.
        val homeStore = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserHomeStoreInteractor::class.java)) { _, method, _ ->
            if (method.name == "getUserHomeStoreState") MutableStateFlow(null) else null
        } as UserHomeStoreInteractor
        // One dispatcher is shared by the in-memory local source and the view model.
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val rebates = DefaultRebatesInteractor(
            Dispatchers.IO, DefaultRebatesRepository(standIn.rebatesRemote(), InMemoryRebatesLocalDataSource(dispatcher)), shopper,
            HomeStoreStateNameInteractor(homeStore), homeStore, config, SystemTimeProvider, DefaultAllRebatesByCategoryMultiplexer(),
        )
        val dependencies = ViewModelDependencies(
            config, stub(), Formatters(DefaultMultiplatformDateTimeFormatter(), stub(), stub()),
            AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()), ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // The view model is attached for all UNCLAIMED rebates in grid mode and activated here, so
        // each caller gets it already loading.
        return DefaultRebatesListViewModel(dispatcher, dependencies, rebates, shopper).apply {
            onAttached(RebatesListArguments.All(RebatesListDataDisplayMode.Grid, RebatesListDataFetchMode.ByState(RebatesListState.UNCLAIMED)))
            onActive()
        }
    }

    /**
     * A state matches only if it is Loaded, its list is in the Coupons form and every card is
     * Content, so skeleton cards never pass. The predicate sees the content cards, and the cards
     * of the matching state are cast and returned. With the default predicate, the first loaded
     * all-content grid matches, even an empty one.
     */
    private suspend fun DefaultRebatesListViewModel.cards(predicate: (List<SwiftlyVCouponCardViewState.Content>) -> Boolean = { true }) =
        viewStateFlow.first {
            val cards = (it.verticalListViewState as? SwiftlyVerticalListViewState.Coupons)?.couponsViewState
            it.commonViewState.dataLoadState == LoadState.Loaded && cards != null && cards.all { card -> card is SwiftlyVCouponCardViewState.Content } &&
                predicate(cards.map { card -> card as SwiftlyVCouponCardViewState.Content })
        }.let { (it.verticalListViewState as SwiftlyVerticalListViewState.Coupons).couponsViewState.map { card -> card as SwiftlyVCouponCardViewState.Content } }

    @After
    fun stop() = standIn.stop()

    @Test
    fun aSignedInClipClipsTheRebateASignedOutClipAsksToSignInAndAFailedLoadShowsAnError() = runBlocking<Unit> {
        withTimeout(10_000) {
            val signedIn = viewModel(AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE)))
            // Asks for a non-empty list, because an empty Loaded grid would match the default
            // predicate.
            val available = signedIn.cards { it.isNotEmpty() }
            // The unclaimed rebates that standIn serves, in order: r-701, then r-703.
            assertEquals(listOf("r-701", "r-703"), available.map { it.id })
            // The default CTA style, ClipOnly, clips from the card's button.
            available.first().buttonAction!!("r-701")
            // Waits until r-701 comes back as a Clipped card, which shows that the button's action
            // changed the card.
            signedIn.cards { cards -> cards.any { it.id == "r-701" && it is SwiftlyVCouponCardViewState.Content.Clipped } }

            // The same cust-1 account but unauthenticated, with reason NOT_INITIALIZED, so the
            // rebates still load but clipping is refused.
            val signedOut = viewModel(AuthenticationStatus.Unauthenticated(reason = UnauthenticatedReason.NOT_INITIALIZED))
            signedOut.cards { it.isNotEmpty() }
            // A signed-out clip opens a dialog instead of clipping, and the next line waits for
            // that dialog.
            signedOut.onIntent(RebatesListIntent.OnClipRebateClicked("r-703"))
            assertNotNull(signedOut.viewStateFlow.first { it.commonViewState.dialogViewState != null })
            // Acting on the dialog makes the view model emit DidClickSignIn for the host to
            // handle.
            signedOut.onIntent(RebatesListIntent.OnSignInDialogActionClicked)
            assertEquals(RebatesListExternalEvent.DidClickSignIn, signedOut.externalEvents.first())

            // With standIn stopped, the next view model's load fails, and a Failed state has to
            // carry the common display error.
            standIn.stop()
            val failed = viewModel(AuthenticationStatus.Unauthenticated(reason = UnauthenticatedReason.NOT_INITIALIZED))
            assertNotNull(failed.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Failed }.commonViewState.commonDisplayError)
        }
    }
}
