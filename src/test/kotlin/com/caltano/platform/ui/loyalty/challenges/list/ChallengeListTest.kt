/*
 * Runs DefaultChallengeListViewModel over the real challenges interactor, repository, remote
 * source and in-memory local source, with an API built from standIn's requester, http client and
 * error handler. Only the account interactor is a proxy, whose answers depend on signedIn.
 * statuses() waits until the list's id-to-progress map satisfies a predicate and returns that map.
 * The signed-out test expects an authorization event and ActivateAuthError on the activated row.
 * The signed-in test checks the maxToShow cap, a refresh after new arguments, and an activation
 * that ends as InitialActivation with no challenge left activating.
 */
package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.challenges.DefaultChallengesApi
import com.caltano.platform.data.loyalty.challenges.DefaultChallengesRemoteDataSource
import com.caltano.platform.data.loyalty.challenges.InMemoryChallengesLocalDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesRepository
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.loyalty.api.ChallengesRoutesApi
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus
import com.caltano.platform.util.Formatters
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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J27: the challenge list through its view model and the challenges interactor, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChallengeListTest {
    /**
     * A new standIn is made for each test instance and stopped after each test.
     */
    private val standIn = StandIn()
    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /**
     * Each call builds a fresh stack, so no state carries over from another view model.
     */
    private fun viewModel(signedIn: Boolean): DefaultChallengeListViewModel {
        val account = ShopperAccount(
            "cust-1",
            ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
            ShopperLinks(null, null, null, null, null, null, null, null, null),
        )
        // When signed in, the info holds the account plus an Authenticated status for "cust-1";
        // when signed out, both are null.
        val info = if (signedIn) ShopperAccountWithAuthInfo(account, AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE))) else ShopperAccountWithAuthInfo(null, null)
        // The proxy answers two methods by name and ignores their arguments; any other call throws
        // with the method name. Each call to getShopperAccountFlow returns a new flow holding the
        // account, or null when signed out.
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            when (method.name) {
                "getShopperAccountWithAuth" -> Outcome.Success(info)
                "getShopperAccountFlow" -> MutableStateFlow(info.shopperAccount)
                else -> error(method.name)
            }
        } as ShopperAccountInteractor
        // Requests go through standIn's requester and http client, and failures go through its
        // error handler.
        val api = DefaultChallengesApi(ChallengesRoutesApi(standIn.requester, standIn.http, errorHandler = standIn.errors))
        // The local source lives in memory on swiftlyCoroutineContext and is new for each view
        // model.
        val repository = DefaultChallengesRepository(
            DefaultChallengesRemoteDataSource(api, standIn.config, DefaultMultiplatformDateTimeFormatter()),
            InMemoryChallengesLocalDataSource(swiftlyCoroutineContext),
        )
        // The interactor never reads the session.
        val session = unsafe.allocateInstance(DefaultSessionInteractor::class.java) as DefaultSessionInteractor
        // The string provider wraps the Robolectric application, so view states hold resolved
        // resource text.
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // The interactor runs on Dispatchers.IO, and the view model runs on its own single-thread
        // executor.
        return DefaultChallengeListViewModel(
            DefaultChallengesInteractor(Dispatchers.IO, repository, session, shopper), shopper,
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies,
        )
    }

    private suspend fun DefaultChallengeListViewModel.statuses(predicate: (Map<String, ChallengeProgressStatus>) -> Boolean): Map<String, ChallengeProgressStatus> {
        // The predicate is checked against model state at each emission. A null list makes the
        // chain yield null, so the comparison is false and the wait continues.
        viewStateFlow.first { getModelState().challengeList?.associate { it.challengeId to it.uiProgressState }?.let(predicate) == true }
        // The list was non-null when the predicate matched, and it is read again to return the
        // map.
        return getModelState().challengeList!!.associate { it.challengeId to it.uiProgressState }
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun anAnonymousActivationIsRefusedAndAsksForSignIn() = runBlocking<Unit> {
        withTimeout(10_000) {
            val viewModel = viewModel(signedIn = false)
            viewModel.onAttached(ChallengeListArguments.All())
            viewModel.onActive()
            // Before any activation, both challenges appear and both are Available.
            assertEquals(mapOf("ch-1" to ChallengeProgressStatus.Available, "ch-2" to ChallengeProgressStatus.Available), viewModel.statuses { it.size == 2 })

            viewModel.onIntent(ChallengeListIntent.OnChallengeActivated("ch-2"))
            // Activating while signed out emits ListAuthorizationRequired.
            assertEquals(ChallengeListExternalEvent.ListAuthorizationRequired, viewModel.externalEvents.first())
            // The row that was tried becomes ActivateAuthError.
            assertEquals(ChallengeProgressStatus.ActivateAuthError, viewModel.statuses { it["ch-2"] == ChallengeProgressStatus.ActivateAuthError }["ch-2"])
        }
    }

    @Test
    fun theListKeepsAtMostMaxToShowAndAnActivationMarksTheRow() = runBlocking<Unit> {
        withTimeout(10_000) {
            val viewModel = viewModel(signedIn = true)
            // maxToShow = 1 caps the list at one entry, even though two challenges exist.
            viewModel.onAttached(ChallengeListArguments.All(maxToShow = 1))
            viewModel.onActive()
            assertEquals(1, viewModel.statuses { true }.size)

            // Attaching the default All() before OnRefresh makes the refresh load the full list of
            // two.
            viewModel.onAttached(ChallengeListArguments.All())
            viewModel.onIntent(ChallengeListIntent.OnRefresh)
            assertEquals(ChallengeProgressStatus.Available, viewModel.statuses { it.size == 2 }["ch-2"])
            viewModel.onIntent(ChallengeListIntent.OnChallengeActivated("ch-2"))
            // The wait ends once ch-2 is marked InitialActivation.
            viewModel.statuses { it["ch-2"] == ChallengeProgressStatus.InitialActivation }
            // After the activation ends, no challenge is marked activating and the load state is
            // back to Loaded.
            assertNull(viewModel.getModelState().currentlyActivatingChallengeId)
            assertEquals(LoadState.Loaded, viewModel.getModelState().commonState.dataLoadState)
        }
    }
}
