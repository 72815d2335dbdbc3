/*
 * Drives DefaultCashOutMethodsViewModel in the UPDATE flow through its intents. In the first test,
 * PayPal is selected and the text is not an e-mail address, so the button only raises a toast and
 * flags the input as invalid. The interactor there is created without its constructor and is never
 * used. In the second test Venmo is picked, and the typed address must reach the shopper account
 * update unchanged. The update's refusal ends the wait.
 */
package com.caltano.platform.ui.cashback.cashoutmethods

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.feature.cashback.cashbackInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
import java.lang.reflect.Proxy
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

/** J25: a PayPal address that is no e-mail is refused before any request, with an error toast. */
@RunWith(RobolectricTestRunner::class)
class CashOutMethodsTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun aPaypalAddressThatIsNoEmailIsRefusedWithoutARequest() = runBlocking<Unit> {
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // The interactor is never reached on this path; any call to it would fail the test.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val viewModel = DefaultCashOutMethodsViewModel(
            unsafe.allocateInstance(DefaultCashbackInteractor::class.java) as DefaultCashbackInteractor,
            dependencies, Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
        )
        withTimeout(10_000) {
            // No payment method is picked, so the selection stays PayPal, as asserted below.
            viewModel.onAttached(CashOutMethodsArguments(CashOutMethodsFlowType.UPDATE))
            // The text has no at-sign, so it is not an e-mail address.
            viewModel.onIntent(CashOutMethodsIntent.OnTextInputChanged("shopper.example.com"))
            viewModel.onIntent(CashOutMethodsIntent.OnButtonClicked)
            // The toast signals that validation has finished.
            viewModel.viewStateFlow.first { it.commonViewState.toastAlertViewState != null }
            assertEquals(PaymentMethod.PAYPAL, viewModel.modelState.selectedPaymentMethod)
            assertTrue(viewModel.modelState.isPaypalInputInvalid)
            // inputSaveState stays null because no save was attempted, so no request was sent.
            assertEquals(null, viewModel.modelState.inputSaveState)
        }
    }

    @Test
    fun aVenmoEmailIsSavedWhole() = runBlocking<Unit> {
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        val account = ShopperAccount(
            "cust-1",
            ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
            ShopperLinks(null, null, null, null, null, null, null, null, null),
        )
        // The account service records the Venmo account it is asked to save, then refuses the update.
        var saved: String? = null
        // getShopperIdOrNull and getShopperAccount let the interactor load the account. The Venmo
        // address travels in loyaltyAlternateId of the attributes passed to the update. Any other
        // method throws with its name as the message.
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, args ->
            when (method.name) {
                "getShopperIdOrNull" -> "cust-1"
                "getShopperAccount" -> Outcome.Success(account)
                "updateShopperAccount" -> { saved = (args[0] as ShopperAttributes).loyaltyAlternateId; Outcome.Error(Error.Unknown(null)) }
                else -> error(method.name)
            }
        } as ShopperAccountInteractor
        // The interactor is built from StandIn and this shopper proxy, so this time the save goes
        // through it.
        val viewModel = DefaultCashOutMethodsViewModel(
            cashbackInteractor(standIn, shopper), dependencies, Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
        )
        withTimeout(10_000) {
            viewModel.onAttached(CashOutMethodsArguments(CashOutMethodsFlowType.UPDATE))
            // Venmo is picked before typing, so the text is taken as the Venmo input.
            viewModel.onIntent(CashOutMethodsIntent.OnVenmoPickerClicked)
            viewModel.onIntent(CashOutMethodsIntent.OnTextInputChanged("patlee@example.com"))
            viewModel.onIntent(CashOutMethodsIntent.OnButtonClicked)
            // The predicate reads modelState, so the wait ends after either a failed save or an
            // invalid-input flag. If validation refused the input, saved stays null and the
            // assertion below fails.
            viewModel.viewStateFlow.first { viewModel.modelState.inputSaveState == InputSaveState.FAILURE || viewModel.modelState.isVenmoInputInvalid }
            // The address arrives whole, with nothing trimmed or split.
            assertEquals("patlee@example.com", saved)
        }
    }
}
