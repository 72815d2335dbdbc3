/*
 * Routes navigation inside the shopping list context. StartShoppingList pushes the list screen
 * full screen, and find-item and search clicks push the search screen. Product, scan and
 * view-all-products clicks are re-sent as product, scanner or flyer start events, and the init
 * block registers a child router provider for each of those. Store locator and sign-up events
 * leave for another context through changeContext. Events that match no branch do nothing, and
 * results from child routers are ignored.
 */
package com.caltano.platform.ui.shoppinglist.navigation

import app.di.definitions2.BaseNavigationRouterProvider
import app.di.definitions2.FlyerFullscreenRouterProvider
import app.di.definitions2.ScopeRouterProvider
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationStartEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListExternalEvent
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenExternalEvent
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultExternalEvent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Every constructor parameter except the auth factory is used only by the base class constructor
 * or the init block; EmptyNavigationResult is passed to the base constructor.
 */
internal class ShoppingListNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    productsNavigationRouterProvider: BaseNavigationRouterProvider,
    scanNavigationRouterProvider: ScopeRouterProvider,
    flyerFullscreenNavigationRouter: FlyerFullscreenRouterProvider,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher,
    navigationContextSwitcher,
    tordaTecNavigationRouter,
    screenNavigationTracker,
    EmptyNavigationResult,
) {

    /**
     * Registers one router provider per start event class. The products provider's result is cast
     * with as, which throws ClassCastException if it is not a BaseNavigationRouter.
     */
    init {
        registerNavigationHandler(
            ProductsNavigationStartEvent.StartProductDetails::class,
        ) { productsNavigationRouterProvider() as BaseNavigationRouter }
        registerNavigationHandler(
            ScanNavigationStartEvent.StartScannerScreen::class,
            scanNavigationRouterProvider,
        )
        registerNavigationHandler(
            FullscreenFlyerStartEvent.ViewAllProducts::class,
            flyerFullscreenNavigationRouter,
        )
    }

    /**
     * Only StartShoppingList is acted on here; it pushes the list screen full screen and carries
     * the event's backButtonEnabled flag. Any other start event is ignored.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ShoppingListStartEvent.StartShoppingList -> pushScreen(ShoppingListScreen.ShoppingList(externalEvent.backButtonEnabled), NavigationType.FULL_SCREEN)
            else -> {
            }
        }
    }

    /**
     * StartShoppingList is handled the same way as in processStartEvent. Product clicks from the
     * list and search screens both become the same StartProductDetails event keyed by productId.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ShoppingListStartEvent.StartShoppingList -> pushScreen(ShoppingListScreen.ShoppingList(externalEvent.backButtonEnabled), NavigationType.FULL_SCREEN)
            is ShoppingListExternalEvent.DidClickProduct -> handleExternalEvent(ProductsNavigationStartEvent.StartProductDetails(externalEvent.productId))
            is ShoppingListExternalEvent.DidClickFindItem ->
                pushScreen(
                    ShoppingListScreen.ShoppingListSearch(
                        externalEvent.itemId,
                        externalEvent.title
                    ),
                    NavigationType.FULL_SCREEN
                )
            is ShoppingListExternalEvent.DidClickSearch -> {
                // A general search opens the same search screen as DidClickFindItem, but with no
                // item id or title taken from the event.
                pushScreen(
                    ShoppingListScreen.ShoppingListSearch(
                        "",
                        ""
                    ),
                    NavigationType.FULL_SCREEN
                )
            }
            is ShoppingListSearchScreenExternalEvent.DidClickProduct -> handleExternalEvent(ProductsNavigationStartEvent.StartProductDetails(externalEvent.productId))
            // Both store locator events are singletons matched by equality rather than by is, and
            // each leaves this context for a new StartPrireTix event.
            ShoppingListSearchScreenExternalEvent.DidGoToStoreLocator -> changeContext(PrireTixStartEvent.StartPrireTix(), false)
            ShoppingListExternalEvent.DidGoToStoreLocator -> changeContext(PrireTixStartEvent.StartPrireTix(), false)
            is ShoppingListExternalEvent.DidClickScan -> handleExternalEvent(ScanNavigationStartEvent.StartScannerScreen(ScanPurpose.ProductSearch))
            // Sign-up leaves this context for an auth start event built by the injected factory.
            ShoppingListSearchResultExternalEvent.DidClickSignUp -> changeContext(authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(), false)
            is ShoppingListExternalEvent.DidTapViewAllProducts ->
                handleExternalEvent(
                    FullscreenFlyerStartEvent.ViewAllProducts(
                        externalEvent.storeId,
                        externalEvent.productIds,
                    )
                )
            else -> {
            }
        }
    }

    /**
     * Results from child routers are ignored by this router.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {}
}
