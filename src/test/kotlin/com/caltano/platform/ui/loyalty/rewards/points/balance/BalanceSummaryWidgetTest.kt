/*
 * Runs the balance summary widget view model against StandIn, wiring the points data source,
 * points repository and interactor, the cashback interactor and the cashback balance status child
 * by hand. The shopper account comes from a reflection proxy. The strings come from the
 * Robolectric application, so the expected toast text is built from the same resource. The test
 * waits for loaded content with a cashout button, clicks it and checks the success toast. It then
 * clicks the same button again and waits for a failed button and an error toast in one state.
 */
package com.caltano.platform.ui.loyalty.rewards.points.balance

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsApi
import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsRemoteDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsRepository
import com.caltano.platform.feature.cashback.cashbackInteractor
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRoutesApi
import com.caltano.platform.ui.cashback.balancestatus.DefaultCashbackBalanceStatusViewModel
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.util.Formatters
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J25/J27 balance summary: the points balance is shown, a cashout goes to the shopper's PayPal e-mail, a refused one turns the button into a retry. */
@RunWith(RobolectricTestRunner::class)
class BalanceSummaryWidgetTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun aCashoutGoesToThePaypalEmailAndARefusedOneOffersARetry() = runBlocking<Unit> {
        withTimeout(10_000) {
            // Every attribute is null except the e-mail in the fifteenth slot, which the success
            // toast is expected to quote.
            val account = ShopperAccount(
                "cust-1",
                ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, "pat@example.com", null, waysToShop = null),
                ShopperLinks(null, null, null, null, null, null, null, null, null),
            )
            val signedIn = AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE))
            // Answers three methods by name; any other call throws IllegalStateException carrying
            // the method name, which fails the test and names the unexpected call.
            val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
                when (method.name) {
                    "getShopperAccountWithAuth" -> Outcome.Success(ShopperAccountWithAuthInfo(account, signedIn))
                    "getShopperAccountFlow" -> MutableStateFlow(account)
                    "getShopperIdOrNull" -> "cust-1"
                    else -> error(method.name)
                }
            } as ShopperAccountInteractor
            // with(standIn) takes config, requester, http and errors from StandIn; both route APIs
            // share the same requester, http and error handler.
            val points = with(standIn) {
                DefaultRewardPointsRemoteDataSource(
                    config, DefaultRewardPointsApi(RewardsRoutesApi(requester, http, errorHandler = errors), LoyaltyWalletRoutesApi(requester, http, errorHandler = errors)),
                )
            }
            val strings = AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication())
            // Only config is taken from StandIn; the other collaborators are stubs or fresh
            // instances.
            val dependencies = ViewModelDependencies(standIn.config, stub(), Formatters(stub(), stub(), stub()), strings, ViewModelProvider(), ScreenNavigationTrackerImpl())
            val cashback = cashbackInteractor(standIn, shopper)
            // The widget gets its own single-thread dispatcher, while the cashback status child
            // runs on Default limited to one coroutine at a time.
            val viewModel = DefaultBalanceSummaryWidgetCompositeViewModel(
                DefaultRewardPointsInteractor(DefaultRewardPointsRepository(points), shopper), cashback, shopper, dependencies,
                DefaultCashbackBalanceStatusViewModel(cashback, dependencies, Dispatchers.Default.limitedParallelism(1)),
                Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            )
            viewModel.onAttached(BalanceSummaryWidgetCompositeArguments)
            viewModel.onActive()
            // The Loaded cast after first can't fail, since the predicate already required Loaded
            // content with a non-null button.
            val loaded = viewModel.viewStateFlow.first { (it.contentState as? BalanceSummaryWidgetContentState.Loaded)?.redeemCashButton != null }
                .contentState as BalanceSummaryWidgetContentState.Loaded
            // Only a substring check, so any text around the amount in the trailing text still
            // passes.
            assertTrue((loaded.pointsBalanceRow as SwiftlyRowViewState.WithArrowTextAndSubtitle).trailingText!!.contains("\$6.50"))

            // Invokes the button's handler straight from the captured state, as a tap would.
            loaded.redeemCashButton!!.onClick!!()
            val toast = viewModel.viewStateFlow.first { it.commonViewState.toastAlertViewState is ToastAlertViewState.Success }
            // The toast title must equal the success string formatted with the account's e-mail.
            assertEquals(strings.formatted(Strings.balance_summary_redeem_success_alert, "pat@example.com"), (toast.commonViewState.toastAlertViewState as ToastAlertViewState.Success).titleSemanticText.text)

            // The balance is empty now: the backend refuses the second cashout.
            loaded.redeemCashButton!!.onClick!!()
            // Both conditions must hold in the same emitted state: the button in Failed and an
            // Error toast showing.
            viewModel.viewStateFlow.first {
                (it.contentState as? BalanceSummaryWidgetContentState.Loaded)?.redeemCashButton?.state == SwiftlyButtonState.Failed &&
                    it.commonViewState.toastAlertViewState is ToastAlertViewState.Error
            }
        }
    }
}
