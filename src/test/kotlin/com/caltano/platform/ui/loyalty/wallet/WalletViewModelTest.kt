/*
 * Runs the wallet view model against StandIn with a hand-built stack: a wallet remote data source
 * and repository, in-memory caches, and a shopper account proxy. The proxy can report a signed-in,
 * anonymous or failing account. The viewModel helper builds a fresh stack on each call, so the
 * anonymous and signed-in view models share no caches, only the one StandIn. The first test covers
 * the anonymous explainer and sign-in event, then a signed-in load with its rewards event and
 * points, then a backend stop and a failed reload. The second checks that an account error ends in
 * a failed load with the explainer hidden.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.data.loyalty.rewards.DefaultRewardIdsMapper
import com.caltano.platform.data.loyalty.rewards.DefaultRewardsRemoteDataSource
import com.caltano.platform.data.loyalty.rewards.InMemoryRewardsLocalDataSource
import com.caltano.platform.data.loyalty.wallet.DefaultWalletApi
import com.caltano.platform.data.loyalty.wallet.DefaultWalletRemoteDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsRepository
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletInteractor
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletRepository
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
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

/** J28: the V1 wallet through its view model against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest {
    private val standIn = StandIn()
    /**
     * Reads the JDK's Unsafe singleton by reflection; its allocateInstance makes objects without
     * running any constructor, so their fields keep default values.
     */
    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /**
     * signedIn picks an authenticated or an empty account; a non-null accountError makes only
     * getShopperAccountWithAuth fail, while the other account methods still answer from info.
     */
    private fun viewModel(signedIn: Boolean, accountError: Error? = null): DefaultWalletViewModel {
        val account = ShopperAccount(
            "cust-wallet",
            ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
            ShopperLinks(null, null, null, null, null, null, null, null, null),
        )
        // Anonymous means both the account and the authentication status are null.
        val info = if (signedIn) ShopperAccountWithAuthInfo(account, AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-wallet", "token", Long.MAX_VALUE))) else ShopperAccountWithAuthInfo(null, null)
        // Any method not listed throws IllegalStateException naming it, which fails the test.
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            when (method.name) {
                "getShopperAccountWithAuth" -> accountError?.let { Outcome.Error(it) } ?: Outcome.Success(info)
                "getShopperAccount" -> Outcome.Success(info.shopperAccount)
                "getShopperAccountFlow" -> MutableStateFlow(info.shopperAccount)
                else -> error(method.name)
            }
        } as ShopperAccountInteractor
        // The same cache instance goes to the wallet repository and to the rewards repository, so
        // both see one rewards store.
        val rewardsCache = InMemoryRewardsLocalDataSource(swiftlyCoroutineContext)
        // Only the wallet routes API goes through StandIn's requester, http and errors; rebates
        // get their own single-thread dispatcher.
        val wallet = with(standIn) {
            DefaultWalletRepository(
                DefaultWalletRemoteDataSource(
                    DefaultWalletApi(LoyaltyWalletRoutesApi(requester, http, errorHandler = errors)), DefaultMultiplatformDateTimeFormatter(), config, DefaultRewardIdsMapper,
                ),
                rewardsCache,
                InMemoryRebatesLocalDataSource(Executors.newSingleThreadExecutor().asCoroutineDispatcher()),
                DefaultCouponsLocalDataSource(),
            )
        }
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // Challenges are off by default and the rewards' remote is never called: neither is read.
        return DefaultWalletViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies,
            unsafe.allocateInstance(DefaultChallengesInteractor::class.java) as DefaultChallengesInteractor,
            DefaultWalletInteractor(wallet, shopper),
            DefaultRewardsInteractor(DefaultRewardsRepository(rewardsCache, unsafe.allocateInstance(DefaultRewardsRemoteDataSource::class.java) as DefaultRewardsRemoteDataSource), shopper),
            stub(), shopper, stub(),
        )
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun anAnonymousShopperSeesTheExplainerAndASignedInOneTheCardWithItsRewardsUntilALoadFails() = runBlocking<Unit> {
        withTimeout(10_000) {
            // The anonymous shopper must see the explainer, and SignInClicked must surface as the
            // DidClickSignIn external event.
            val anonymous = viewModel(signedIn = false)
            anonymous.onAttached(WalletArguments)
            anonymous.onActive()
            anonymous.viewStateFlow.first { it.anonymousState is AnonymousState.Showing }
            anonymous.onIntent(WalletIntent.SignInClicked)
            anonymous.externalEvents.first { it == WalletExternalEvent.DidClickSignIn }

            // A second, separate stack for the signed-in shopper, built on the same running
            // StandIn.
            val wallet = viewModel(signedIn = true)
            wallet.onAttached(WalletArguments)
            wallet.onActive()
            // The rewards event must carry rewards equal to those the model state holds after the
            // load.
            val loaded = wallet.externalEvents.first { it is WalletExternalEvent.DidLoadRewards } as WalletExternalEvent.DidLoadRewards
            assertEquals(wallet.getModelState().walletInfo!!.rewards, loaded.rewards)
            // The predicate also reads model state, so it waits until the loyalty info is set and
            // not only until the card section loads.
            val card = wallet.viewStateFlow.first { it.loyaltyCardState is CardSectionState.Loaded && wallet.getModelState().loyaltyInfo != null }
            assertEquals(AnonymousState.Hidden, card.anonymousState)
            assertEquals(650, wallet.getModelState().loyaltyInfo!!.pointsBalance)

            // With the backend gone the reload fails and the host's rewards carousel is told so.
            standIn.stop()
            // Called directly on the view model rather than through an intent.
            wallet.reloadData()
            // Skips the account-change and loading-started events; the next other event must be
            // the rewards failure.
            assertTrue(wallet.externalEvents.first { it !is WalletExternalEvent.DidShopperAccountChange && it !is WalletExternalEvent.DidStartLoadingWalletData } is WalletExternalEvent.DidFailLoadingRewards)
            // Emissions only trigger the check; the condition itself reads the load state from the
            // model state.
            wallet.viewStateFlow.first { wallet.getModelState().commonState.dataLoadState == LoadState.Failed }
        }
    }

    @Test
    fun aSignedInShopperWhoseAccountFailsToLoadGetsAFailedLoadNotTheSignUpExplainer() = runBlocking<Unit> {
        withTimeout(10_000) {
            // Signed in, but the account lookup returns a network error.
            val wallet = viewModel(signedIn = true, accountError = Error.Network)
            wallet.onAttached(WalletArguments)
            wallet.onActive()
            // Waits for either end state, so a wrong Loaded result fails the assertion below
            // instead of running into the timeout.
            val settled = wallet.viewStateFlow.first { it.commonViewState.dataLoadState.let { state -> state == LoadState.Loaded || state == LoadState.Failed } }
            assertEquals(LoadState.Failed, settled.commonViewState.dataLoadState)
            // An account error must not be treated as anonymous: the sign-up explainer stays
            // hidden.
            assertEquals(AnonymousState.Hidden, settled.anonymousState)
        }
    }
}
