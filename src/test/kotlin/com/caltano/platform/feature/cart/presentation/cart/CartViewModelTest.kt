/*
 * Exercises the cart and checkout view models end to end against the StandIn backend. Real
 * repositories, interactors and API clients share one base URL, HTTP client and error handler, and
 * ecommerce is switched on in the configuration. The first test seeds a line, raises its quantity
 * through the stepper and checks both the screen and the service. It then stops the backend and
 * expects an error toast on the next step. The second test posts an order completion from the
 * checkout page, checks that the cart is untouched until the page closes, and then finds the cart
 * empty.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.DefaultShopperIdAuthRemoteDataSource
import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.data.auth.firebase.ShopperAccountFirebaseSessionRepository
import com.caltano.platform.data.cart.impl.DefaultCartRemoteDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.shopperaccount.DefaultShopperAccountLocalDataSource
import com.caltano.platform.data.store.detail.DefaultStoreDetailRemoteDataSource
import com.caltano.platform.data.store.detail.DefaultStoreDetailRepository
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import com.caltano.platform.domain.cart.impl.DefaultCartRepository
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.domain.store.user.DefaultHomeUserStoreInteractor
import com.caltano.platform.feature.currentstore.presentation.DefaultUsersCurrentStoreViewModel
import com.caltano.platform.feature.webview.presentation.DefaultWebViewComponentViewModel
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig
import com.caltano.platform.feature.webview.presentation.WebDomainWebMessageParser
import com.caltano.platform.framework.config.EcommConfiguration
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresNumberApi
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppingCartApi
import com.caltano.platform.swiftlyservice.stores.api.StoresApi
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyCartItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.AndroidWebViewManager
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.badgenotificationchannel.DefaultBadgeNotificationChannel
import com.google.firebase.auth.FirebaseAuth
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cart screen: a quantity step changes the cart at the service, and a failed step shows an error toast. */
@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {
    /**
     * A fresh backend per test instance, stopped in stop(). Every client below points at its base
     * URL.
     */
    private val standIn = StandIn()
    private val baseUrl = standIn.baseUrl
    private val http = standIn.http
    private val errors = standIn.errors
    /**
     * apply changes the shared config object in place, so every component built with config sees
     * ecommerce enabled. copy keeps the other configuration values and replaces only
     * ecommConfiguration.
     */
    private val config = standIn.config.apply {
        appConfiguration = appConfiguration.copy(ecommConfiguration = EcommConfiguration(ecommEnabled = true))
    }
    /**
     * The logger runs on Dispatchers.Unconfined, so its work starts on the calling thread.
     */
    private val logger = DefaultSwiftlyLogger(
        Dispatchers.Unconfined, emptyList(),
        DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider), ScreenNavigationTrackerImpl(),
    )
    /**
     * One factory backs both the settings data source and the shopper account local data source.
     */
    private val settingsFactory = AndroidSwiftlySettingsFactory(Dispatchers.IO, RuntimeEnvironment.getApplication())
    private val settings = SettingsLocalDataSource(settingsFactory, SystemTimeProvider)
    /**
     * Session stack: a Firebase authenticator over FirebaseAuth, and shopper-id auth against the
     * StandIn base URL, with settings and the logger. The first test gives it a token directly
     * through setOverrideToken.
     */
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
     * The cart repository calls ShoppingCartApi with no authorized requester. Both tests seed and
     * inspect the cart through it.
     */
    private val repository = DefaultCartRepository(
        DefaultCartRemoteDataSource(ShoppingCartApi(authorizedRequester = null, httpClient = http, errorHandler = errors, baseUrlOverride = baseUrl)),
    )
    /**
     * A proxy that answers getShopperAccountFlow with a flow holding null. It throws
     * UnsupportedOperationException, naming the method, for any other call, so an unexpected use
     * fails at once.
     */
    private val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
        if (method.name == "getShopperAccountFlow") MutableStateFlow(null) else throw UnsupportedOperationException(method.name)
    } as ShopperAccountInteractor
    private val storesApi = StoresApi(null, http, errorHandler = errors, baseUrlOverride = baseUrl)
    /**
     * Resolves the home store for the account proxy above, with store details fetched through the
     * banner stores and stores APIs at the StandIn URL.
     */
    private val homeStore = DefaultHomeUserStoreInteractor(
        Dispatchers.Default, noAccount, logger,
        DefaultStoreDetailInteractor(
            DefaultStoreDetailRepository(
                DefaultStoreDetailRemoteDataSource(BannerIdStoresNumberApi(null, http, errorHandler = errors, baseUrl = baseUrl), storesApi, SystemTimeProvider),
            ),
            Dispatchers.Default, config,
        ),
    )
    /**
     * Shared by every view model here. Strings come from the Robolectric application's resources,
     * so the toast title checked below is resolved from the app's resources.
     */
    private val dependencies = ViewModelDependencies(
        config, logger, Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
        ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )

    @After
    fun stop() = standIn.stop()

    /**
     * Reads the stepper label's raw text, such as "2 ea". The cast fails the test if the label is
     * not raw text.
     */
    private val SwiftlyCartItemViewState.count get() = (stepperViewState.labelViewState.semanticText as SemanticText.Raw).value

    /**
     * Returns an empty list unless content is loaded and holds a cart list, so flow predicates can
     * call it on loading states too.
     */
    private fun CartViewState.items() =
        ((contentViewState as? CartContentViewState.Content)?.editableListViewState as? SwiftlyEditableListViewState.Cart)?.items.orEmpty()

    @Test
    fun aQuantityStepChangesTheCartAndAFailedOneShowsAnError() = runBlocking {
        withTimeout(15_000) {
            // Seeds product p-1001 at quantity "2" before any view model exists, so the first
            // loaded state has one line.
            repository.addShoppingCartItem("p-1001", "2")
            // Gives the session a token without going through a sign-in flow.
            session.setOverrideToken("token")
            val interactor = DefaultCartInteractor(config, Dispatchers.Default, repository, session, DefaultBadgeNotificationChannel(), logger)
            val cart = DefaultCartViewModel(
                interactor, session, homeStore, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), noAccount, dependencies,
                DefaultUsersCurrentStoreViewModel(Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies, homeStore, noAccount),
            )
            cart.onAttached(CartArguments)
            cart.onActive()

            // Waits for the first state with lines. single() fails if there is more than one line.
            val line = cart.viewStateFlow.first { it.items().isNotEmpty() }.items().single()
            assertEquals("2 ea", line.count)
            // The trailing action steps the quantity up: "2 ea" becomes "3 ea", and the service
            // then reports a selected quantity of "3".
            line.stepperViewState.trailingTapAction()
            // Waits for any change from "2 ea" rather than for "3 ea", so a wrong value fails the
            // assertion instead of timing out.
            assertEquals("3 ea", cart.viewStateFlow.first { it.items().single().count != "2 ea" }.items().single().count)
            assertEquals("3", (repository.getShoppingCart() as Outcome.Success).value.items.single().quantity.selected)

            // The service can't be reached: the step fails and an error toast says so
            standIn.stop()
            // Reads the current state directly; the line still shows "3 ea" from the step above.
            cart.viewState.items().single().stepperViewState.trailingTapAction()
            // Waits for any toast, then requires it to be the Error variant titled "Error".
            val toast = cart.viewStateFlow.first { it.commonViewState.toastAlertViewState != null }.commonViewState.toastAlertViewState
            assertEquals("Error", (toast as ToastAlertViewState.Error).titleSemanticText.value)
        }
    }

    @Test
    fun anOrderThePageReportsCompleteEmptiesTheCartWhenTheCheckoutCloses() = runBlocking {
        withTimeout(15_000) {
            // Seeds one line at quantity 2, which must survive the order completion and then
            // disappear on close.
            repository.addShoppingCartItem("p-1001", "2")
            // An account proxy that answers getShopperAccount with a success holding null and
            // throws on any other method.
            val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
                if (method.name == "getShopperAccount") Outcome.Success(null) else throw UnsupportedOperationException(method.name)
            } as ShopperAccountInteractor
            // The same parser instance goes into the page's handler config and is called directly
            // later to send CloseWebView.
            val parser = WebDomainWebMessageParser()
            // The page and checkout view models share this single-thread dispatcher.
            val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
            // The page is given one parser under the handler name checkoutHandler.
            val page = DefaultWebViewComponentViewModel(session, dispatcher, JSMessageHandlerConfig(listOf(parser), listOf("checkoutHandler")), dependencies)
            val interactor = DefaultCartInteractor(config, Dispatchers.Default, repository, session, DefaultBadgeNotificationChannel(), logger)
            // The checkout view model wraps the page view model. The test relies on the page's
            // messages reaching it.
            val checkout = DefaultCartCheckoutViewModel(page, dispatcher, interactor, account, dependencies)
            checkout.onAttached(CartCheckoutArguments("https://shop.test/checkout", "Checkout"))
            checkout.onActive()

            // The checkout page posts the completed order; its close button then goes away
            page.viewStateFlow.first { it.viewState.messageHandler != null }.viewState.messageHandler!!
                .didReceiveMessage("""{"intent":"OrderCompletion","data":{"orderId":"o-1"}}""")
            // Completion only disables closing. The cart still holds its one line, so emptying
            // waits for the close.
            checkout.viewStateFlow.first { !it.closeEnabled }
            assertEquals(1, (repository.getShoppingCart() as Outcome.Success).value.items.size)

            // Leaving the page marks the checkout done, which empties the cart at the service
            parser.parse("""{"intent":"CloseWebView"}""")
            // Waits for the back event that closing emits, and only then reads the cart, which
            // must now be empty.
            checkout.externalEvents.filterIsInstance<CommonExternalEvent.DidPressBack>().first()
            assertEquals(emptyList<Any>(), (repository.getShoppingCart() as Outcome.Success).value.items)
        }
    }
}
