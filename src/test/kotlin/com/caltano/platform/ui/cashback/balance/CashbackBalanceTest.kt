/*
 * Checks DefaultCashbackBalanceViewModel when a shopper with no attributes presses cash out. The
 * view model should show a dialog instead of starting a cash-out, and confirming the dialog should
 * emit the add-PayPal-email external event. The shopper interactor answers only
 * getShopperAccountFlow and throws for anything else. The cashback interactor is an object created
 * without its constructor. So this test only exercises a path that needs nothing else from either
 * collaborator.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Cash-out without a PayPal email makes no request: it asks to add one, and confirming leads there. */
@RunWith(RobolectricTestRunner::class)
class CashbackBalanceTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun aCashOutWithoutAPaypalEmailAsksToAddOne() = runBlocking<Unit> {
        // Every attribute and link is null, and the test relies on this account having no PayPal
        // email.
        val account = ShopperAccount(
            "cust-1",
            ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
            ShopperLinks(null, null, null, null, null, null, null, null, null),
        )
        // Only getShopperAccountFlow is answered, with a flow that already holds the account. Any
        // other method, hashCode and equals included, throws with its own name as the message.
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            if (method.name == "getShopperAccountFlow") MutableStateFlow(account) else error(method.name)
        } as ShopperAccountInteractor
        // Reads the JDK's Unsafe singleton by reflection. Its allocateInstance below creates an
        // object without calling any constructor, so none of the interactor's dependencies are
        // needed.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // The interactor is never reached on this path; any call to it would fail the test.
        val viewModel = DefaultCashbackBalanceViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies,
            unsafe.allocateInstance(DefaultCashbackInteractor::class.java) as DefaultCashbackInteractor, shopper,
        )
        // The whole flow gets 10 seconds, so a missing dialog or event fails the test instead of
        // hanging it.
        withTimeout(10_000) {
            viewModel.onAttached(CashbackBalanceArguments)
            viewModel.onIntent(CashbackBalanceIntent.CashOutButtonClicked)
            // Waits for a state with a dialog, because the earlier states may not have one yet.
            viewModel.viewStateFlow.first { it.commonViewState.dialogViewState != null }
            // The click must not mark a cash-out as in progress.
            assertEquals(false, viewModel.modelState.cashoutInProgress)
            viewModel.onIntent(CashbackBalanceIntent.OnAddPaypalDialogConfirmed)
            // first() suspends until confirming the dialog emits its event.
            assertEquals(CashbackBalanceExternalEvent.DidClickAddPaypalEmail, viewModel.externalEvents.first())
        }
    }
}
