/*
 * Runs DefaultTransactionDetailsViewModel with no arguments attached. onActive alone must produce
 * Error content, and confirming the claim dialog must then emit a contact-support external event
 * whose subject is resolved resource text. The cashback interactor comes from allocateInstance and
 * the account interactor from stub().
 */
package com.caltano.platform.ui.cashback.transaction.details

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.core.cashback.DefaultCashbackInteractor
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J25: a transaction's details without a transaction to load show the error state, and a confirmed
 * claim without the in-app claim screen writes to support instead.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionDetailsTest {
    /**
     * A new standIn is made for each test instance and stopped in stop(); it supplies the config
     * for the view model dependencies.
     */
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun noTransactionShowsAnErrorAndAClaimGoesToSupport() = runBlocking {
        val dependencies = ViewModelDependencies(
            standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
            ViewModelProvider(), ScreenNavigationTrackerImpl(),
        )
        // Neither the cashback nor the account interactor is reached on these paths; any call fails.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // allocateInstance builds the DefaultCashbackInteractor without running any constructor,
        // so all its fields hold null or zero.
        val viewModel = DefaultTransactionDetailsViewModel(
            Dispatchers.Default.limitedParallelism(1), dependencies,
            unsafe.allocateInstance(DefaultCashbackInteractor::class.java) as DefaultCashbackInteractor, stub<ShopperAccountInteractor>(),
        )
        withTimeout(10_000) {
            // onActive runs without a prior onAttached, and Error content is the state the test
            // expects from that.
            viewModel.onActive()
            viewModel.viewStateFlow.first { it.transactionDetailsContent is TransactionDetailsContent.Error }

            // The intent is sent while the screen shows Error; the view model must still answer it
            // with an external event.
            viewModel.onIntent(TransactionDetailsIntent.OnClaimConfirmationDialogProceedPressed)
            // first() suspends until the next event arrives. The cast throws ClassCastException if
            // another event type comes first.
            val event = viewModel.externalEvents.first() as TransactionDetailsExternalEvent.DidPressTransactionDetailsContactSupportFileClaim
            // The subject comes from AndroidSwiftlyStringProvider over the Robolectric
            // application, so it compares against the resolved text, not a resource key.
            assertEquals("Upload support email subject", event.subject)
        }
    }
}
