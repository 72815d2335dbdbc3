/*
 * Drives DefaultBraleVoViewModel on a single executor thread while the sign-in state changes. The
 * test writes a MutableStateFlow into the account interactor's shopperAccountWithAuthFlow field,
 * so setting its value is how sign-in happens. The first click while signed out must emit
 * AuthorizationRequired. After the flow turns Authenticated and the model drops
 * authenticationRequired, the second click must emit DidPressScanReceipt with the coupon as a
 * rebate offer. All three interactors come from allocateInstance.
 */
package com.caltano.platform.ui.loyalty.bralevo

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.bralevo.DefaultBraleVoInteractor
import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.domain.loyalty.models.OfferType
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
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

/** The receipt-scan button: a signed-out shopper is sent to sign in, a signed-in one to the scanner with the offer. */
@RunWith(RobolectricTestRunner::class)
class BraleVoViewModelTest {
    private val standIn = StandIn()
    /**
     * Reflection reads the JVM's Unsafe singleton, which is used here only for allocateInstance,
     * to build objects without running their constructors.
     */
    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    /**
     * The flow starts with no account and no status, which the view model reads as signed out.
     */
    private val auth = MutableStateFlow(ShopperAccountWithAuthInfo(null, null))

    @After
    fun stop() = standIn.stop()

    @Test
    fun scanningAsksASignedOutShopperToSignInFirst() = runBlocking<Unit> {
        // Only the account flow is read: the offer isn't a rebate and the lock is checked for scan-only rebates alone.
        val accounts = unsafe.allocateInstance(DefaultShopperAccountInteractor::class.java) as DefaultShopperAccountInteractor
        // allocateInstance leaves the field null, so reflection writes auth into it. Every read of
        // that flow by the view model then sees the values the test sets.
        DefaultShopperAccountInteractor::class.java.getDeclaredField("shopperAccountWithAuthFlow").apply { isAccessible = true }.set(accounts, auth)
        val viewModel = DefaultBraleVoViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            ViewModelDependencies(standIn.config, stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl()),
            accounts,
            unsafe.allocateInstance(DefaultRebatesInteractor::class.java) as DefaultRebatesInteractor,
            unsafe.allocateInstance(DefaultBraleVoInteractor::class.java) as DefaultBraleVoInteractor,
        )
        withTimeout(10_000) {
            viewModel.onAttached(BraleVoArguments(couponId = "c-1"))
            // Waiting for couponId ensures the arguments are applied before the first click.
            viewModel.viewStateFlow.first { viewModel.getModelState().couponId == "c-1" }
            viewModel.onIntent(BraleVoIntent.OnBraleVoClicked)
            // first() suspends until the next event, so it catches the event sent for this click.
            assertEquals(BraleVoExternalEvent.AuthorizationRequired, viewModel.externalEvents.first())

            auth.value = ShopperAccountWithAuthInfo(null, AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE)))
            // Clicking before the view model has seen the new value could still yield
            // AuthorizationRequired.
            viewModel.viewStateFlow.first { !viewModel.getModelState().authenticationRequired }
            viewModel.onIntent(BraleVoIntent.OnBraleVoClicked)
            // The coupon id "c-1" becomes the offer id, and its type is Rebate.
            assertEquals(BraleVoExternalEvent.DidPressScanReceipt(OfferData("c-1", OfferType.Rebate)), viewModel.externalEvents.first())
        }
    }
}
