package com.caltano.platform.ui.cashback.cashoutmethods

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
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
            viewModel.onAttached(CashOutMethodsArguments(CashOutMethodsFlowType.UPDATE))
            viewModel.onIntent(CashOutMethodsIntent.OnTextInputChanged("shopper.example.com"))
            viewModel.onIntent(CashOutMethodsIntent.OnButtonClicked)
            viewModel.viewStateFlow.first { it.commonViewState.toastAlertViewState != null }
            assertEquals(PaymentMethod.PAYPAL, viewModel.modelState.selectedPaymentMethod)
            assertTrue(viewModel.modelState.isPaypalInputInvalid)
            assertEquals(null, viewModel.modelState.inputSaveState)
        }
    }
}
