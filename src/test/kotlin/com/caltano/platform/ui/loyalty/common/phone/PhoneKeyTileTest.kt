/*
 * Drives the phone key tile view model in a Robolectric run. Each view model gets the session and
 * dependencies from couponGraph for an authenticated shopper, plus a reflective
 * ShopperAccountInteractor that returns one account carrying the given phone. Before asserting,
 * each check attaches arguments, activates the view model and waits on viewStateFlow for a Loaded
 * state. A second view model with the tile switched off covers the hidden path.
 */
package com.caltano.platform.ui.loyalty.common.phone

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.loyalty.common.DefaultPhoneInteractor
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.loyalty.common.phone.PhoneKeyTileModelState.PhoneKeyTileContext
import com.caltano.platform.ui.loyalty.coupons.couponGraph
import com.caltano.platform.util.phone.DefaultPhoneNumberFormatter
import com.caltano.platform.util.phone.DefaultPhoneValidator
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone key tile: the signed-in shopper's number shown formatted, the tile hidden when its screen says so, the number dialog opened and closed. */
@RunWith(RobolectricTestRunner::class)
class PhoneKeyTileTest {
    private val standIn = StandIn()

    private fun viewModel(phone: String?): DefaultPhoneKeyTileViewModel {
        val graph = couponGraph(standIn, AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE)))
        val attributes = ShopperAttributes(null, null, null, phone, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null)
        val account = ShopperAccount("cust-1", attributes, ShopperLinks(null, null, null, null, null, null, null, null, null))
        // A java.lang.reflect.Proxy answers only getShopperAccount, with a Success wrapping the
        // account. Any other call throws IllegalStateException naming the method, so a new
        // dependency on the interactor fails the test at once.
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            if (method.name == "getShopperAccount") Outcome.Success(account) else error(method.name)
        } as ShopperAccountInteractor
        return DefaultPhoneKeyTileViewModel(
            DefaultPhoneInteractor(Dispatchers.IO, graph.session, shopper, DefaultPhoneValidator()), graph.session,
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), graph.dependencies, DefaultPhoneNumberFormatter(),
        )
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theNumberIsShownOnlyWhereAskedAndTheDialogOpensAndCloses() = runBlocking<Unit> {
        // Caps the whole scenario at 10 seconds, so a state that never arrives fails with a
        // timeout instead of hanging the run.
        withTimeout(10_000) {
            val shown = viewModel("4155551234")
            shown.onAttached(PhoneKeyTileArguments(PhoneKeyTileContext.COUPONS, shouldShowKeyTile = true))
            shown.onActive()
            val loaded = shown.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }
            // Worked example: the raw digits 4155551234 pass through DefaultPhoneNumberFormatter
            // and come out as (415) 555-1234, the title of a Neutral in-content alert.
            assertEquals("(415) 555-1234", (loaded.phoneNumberInfoViewState as InContentAlertViewState.Neutral).title)

            // Clicking the number must produce a ModalWithTextInput dialog. Calling its
            // onDismissRequest must clear dialogViewState back to null, which the next wait
            // checks.
            loaded.phoneNumberInfoOnClick()
            val dialog = shown.viewStateFlow.first { it.commonViewState.dialogViewState != null }.commonViewState.dialogViewState
            (dialog as SwiftlyDialogViewState.ModalWithTextInput).onDismissRequest()
            shown.viewStateFlow.first { it.commonViewState.dialogViewState == null }

            // Same phone, but shouldShowKeyTile = false: the state still reaches Loaded, yet
            // phoneNumberInfoViewState must stay null.
            val hidden = viewModel("4155551234")
            hidden.onAttached(PhoneKeyTileArguments(PhoneKeyTileContext.COUPONS, shouldShowKeyTile = false))
            hidden.onActive()
            assertNull(hidden.viewStateFlow.first { it.commonViewState.dataLoadState == LoadState.Loaded }.phoneNumberInfoViewState)
        }
    }
}
