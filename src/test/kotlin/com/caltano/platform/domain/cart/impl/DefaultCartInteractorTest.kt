/*
 * Builds the cart interactor with its real repository, session, logger and settings, over a
 * Robolectric application. It then drives one cart line through the quantity rules: the upper
 * limit, batched steps, a refused step and removal below the minimum. The test reads the
 * interactor's cartState for the local view and calls the repository directly for the service's
 * view. This shows that local changes are made at once and reach the service later. Refusals
 * arrive on quantityErrorFlow, which the test must be collecting before each refused call runs.
 */
package com.caltano.platform.domain.cart.impl

import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.DefaultShopperIdAuthRemoteDataSource
import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.data.auth.firebase.ShopperAccountFirebaseSessionRepository
import com.caltano.platform.data.cart.impl.DefaultCartRemoteDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.shopperaccount.DefaultShopperAccountLocalDataSource
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.cart.model.QuantityAction
import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppingCartApi
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.AndroidWebViewManager
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.badgenotificationchannel.DefaultBadgeNotificationChannel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Cart quantities: the limits are checked before a request, quick steps go out as one, a refusal is rolled back. */
@RunWith(RobolectricTestRunner::class)
class DefaultCartInteractorTest {
    /**
     * standIn supplies the base URL, HTTP client, error handler and config that both APIs and the
     * interactor share. It is stopped after each test.
     */
    private val standIn = StandIn()
    private val baseUrl = standIn.baseUrl
    private val http = standIn.http
    private val errors = standIn.errors
    private val config = standIn.config
    private val logger = DefaultSwiftlyLogger(
        Dispatchers.Unconfined, emptyList(),
        DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), ScreenNavigationTrackerImpl(),
    )
    private val settingsFactory = AndroidSwiftlySettingsFactory(Dispatchers.IO, RuntimeEnvironment.getApplication())
    private val settings = SettingsLocalDataSource(settingsFactory, SystemTimeProvider)
    private val session = DefaultSessionInteractor(
        Dispatchers.Default,
        ShopperAccountFirebaseSessionRepository(
            AndroidFirebaseAuthenticator(FirebaseAuth.getInstance(), config),
            DefaultShopperIdAuthRepository(
                DefaultShopperIdAuthRemoteDataSource(DefaultApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl)),
                DefaultShopperAccountLocalDataSource(settingsFactory),
            ),
            logger,
        ),
        DefaultSettingsRepository(settings, settings), logger, AndroidWebViewManager(), emptySet(),
    )
    /**
     * The test also calls this repository directly, skipping the interactor and its cartState.
     */
    private val repository = DefaultCartRepository(
        DefaultCartRemoteDataSource(ShoppingCartApi(authorizedRequester = null, httpClient = http, errorHandler = errors, baseUrlOverride = baseUrl)),
    )
    private val interactor = DefaultCartInteractor(config, Dispatchers.Default, repository, session, DefaultBadgeNotificationChannel(), logger)

    @After
    fun stop() = standIn.stop()

    /**
     * Unwraps a Success, or fails with the outcome's own text so the failure message shows the
     * error.
     */
    private fun <T> Outcome<T, Error>.ok(): T = (this as? Outcome.Success)?.value ?: throw AssertionError(toString())
    /**
     * Uses single(), so it throws unless the cart holds exactly one line.
     */
    private fun ShoppingCart.selected() = items.single().quantity.selected

    @Test
    fun quantitiesStayWithinTheLimitsAndQuickStepsGoOutAsOne() = runBlocking {
        val line = interactor.addShoppingCartItem("p-1001", "98").ok().items.single()
        // UNDISPATCHED runs the collector up to its first suspension right away, so it is already
        // waiting on quantityErrorFlow before the refused increase emits.
        val refused = async(start = CoroutineStart.UNDISPATCHED) { interactor.quantityErrorFlow.first() }
        // 98 + 1 is allowed, 99 + 1 is refused here without a request
        assertEquals("99", interactor.changeShoppingCartItemQuantity(line, QuantityAction.Increase).ok().selected())
        // Reads the line from cartState because `line` still holds the old quantity of 98.
        assertTrue(interactor.changeShoppingCartItemQuantity(interactor.cartState.value.items.single(), QuantityAction.Increase) is Outcome.Error)
        // The limit refusal arrives as Error.Unknown.
        assertTrue(refused.await() is Error.Unknown)

        // Two quick steps down show at once and reach the service as one update after the delay
        interactor.batchChangeCartItemQuantityWithTimer(interactor.cartState.value.items.single(), QuantityAction.Decrease)
        interactor.batchChangeCartItemQuantityWithTimer(interactor.cartState.value.items.single(), QuantityAction.Decrease)
        // The local quantity goes 99 → 98 → 97 at once, before any request.
        assertEquals("97", interactor.cartState.value.selected())
        // Waits 1,500 ms so the batching timer has fired before the service is read.
        delay(1_500)
        // The service holds 97, so the two steps arrived as one net change.
        assertEquals("97", repository.getShoppingCart().ok().selected())

        // A step the service refuses (the line is gone there) is rolled back and reported
        interactor.deleteShoppingCartItems().ok()
        val one = interactor.addShoppingCartItem("p-1002", "1").ok().items.single()
        // Deletes the line on the service only, so cartState still shows it and the next update is
        // refused.
        repository.deleteShoppingCartItem(one.id).ok()
        val failed = async(start = CoroutineStart.UNDISPATCHED) { interactor.quantityErrorFlow.first() }
        interactor.batchChangeCartItemQuantityWithTimer(one, QuantityAction.Increase)
        // The increase shows locally at once: 1 → 2.
        assertEquals("2", interactor.cartState.value.selected())
        failed.await()
        // After the error is emitted, the local quantity is rolled back from 2 to 1.
        assertEquals("1", interactor.cartState.value.selected())

        // A step below the minimum takes the line off at once
        interactor.batchChangeCartItemQuantityWithTimer(
            interactor.cartState.value.items.single(), QuantityAction.Decrease,
        )
        // A decrease from 1 is below the minimum, so the line leaves cartState right away without
        // waiting for the timer.
        assertEquals(emptyList<Any>(), interactor.cartState.value.items)

        interactor.markCheckoutCompleted()
        assertEquals(CartInteractor.CheckoutStatus.CheckoutComplete, interactor.checkoutStatusFlow.value)
        // The service's cart is empty as well, since its only line was deleted directly earlier.
        assertEquals(emptyList<Any>(), repository.getShoppingCart().ok().items)
    }
}
