/*
 * Routes the cart screen's actions to other destinations and opens the cart itself. The init block
 * registers the router providers from the constructor against the start-event classes they serve.
 * processExternalEvent then turns each CartExternalEvent into one of four outcomes: a registered
 * start event passed to handleExternalEvent, a changeContext call, an external URL, or a screen
 * pop. processStartEvent responds only to CartStartEvent.StartCart, and child navigation results
 * are ignored.
 */
package com.caltano.platform.feature.cart.presentation.navigation

import app.navigation.di2.ToggleClickOrRouterAction
import com.caltano.platform.feature.cart.presentation.cart.CartExternalEvent
import com.caltano.platform.feature.identity.presentation.accountsettings.navigation.AccountSettingsNavigationStartEvent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListStartEvent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only authNavigationStartEventFactory is kept as a property. The other arguments are used up by
 * the superclass call or by init, and navigationResult is fixed to EmptyNavigationResult.
 */
class CartNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    couponNavigationRouterProvider: ToggleClickOrRouterAction,
    shoppingListNavigationRouterProvider: () -> BaseNavigationRouter,
    prireTixNavigationRouterProvider: () -> BaseNavigationRouter,
    productsNavigationRouter: () -> BaseNavigationRouter,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = EmptyNavigationResult,
) {
    /**
     * Each registration ties an event class to a provider lambda, so the router behind it is
     * reached through the lambda rather than held here.
     */
    init {
        // The coupon provider's result is cast to BaseNavigationRouter, and the cast throws
        // ClassCastException if the provider returns anything else.
        registerNavigationHandler(
            CouponNavigationStartEvent.StartObbeTix::class,
            { couponNavigationRouterProvider() as BaseNavigationRouter },
        )

        registerNavigationHandler(
            ShoppingListStartEvent.StartShoppingList::class,
            shoppingListNavigationRouterProvider,
        )

        registerNavigationHandler(
            PrireTixStartEvent.StartPrireTix::class,
            prireTixNavigationRouterProvider,
        )

        // StartProductDetails and StartCategoryMenu share one products provider, so both product
        // destinations go to the same router.
        registerNavigationHandler(
            ProductsNavigationStartEvent.StartProductDetails::class,
            productsNavigationRouter,
        )

        registerNavigationHandler(
            ProductsNavigationStartEvent.StartCategoryMenu::class,
            productsNavigationRouter,
        )
    }

    /**
     * At most one branch runs. Branches using is match by type and read the event's fields, while
     * those using == match by equality. An event that matches no branch is dropped with no action.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        if (externalEvent is CartExternalEvent.DidTapCartItem) {
            // The tapped item's productId becomes the product-details start event.
            handleExternalEvent(
                ProductsNavigationStartEvent.StartProductDetails(
                    externalEvent.productId,
                ),
            )
        } else if (externalEvent is CartExternalEvent.DidClickStartShopping) {
            // Start shopping sends the category menu start event, which init registered with the
            // products provider.
            handleExternalEvent(
                ProductsNavigationStartEvent.StartCategoryMenu,
            )
        } else if (externalEvent is CartExternalEvent.DidClickCheckout) {
            // Checkout copies the event's title and url unchanged into
            // CartFullScreenStartEvent.Checkout.
            val fullScreenStartEvent = CartFullScreenStartEvent.Checkout(
                title = externalEvent.title,
                url = externalEvent.url,
            )
            // Every changeContext call in this router passes finishOtherContexts = false.
            changeContext(fullScreenStartEvent, finishOtherContexts = false)
        } else if (externalEvent is CartExternalEvent.DidClickMarketplaceLinkOut) {
            // Marketplace link-outs are passed to handleExternalUrl with the event's url, tagged
            // ScreenName.ExternalUrlEvent.
            handleExternalUrl(url = externalEvent.url, screenName = ScreenName.ExternalUrlEvent)
        } else if (externalEvent == CartExternalEvent.DidClickSignUp) {
            // The sign-up start event is built by authNavigationStartEventFactory on each click
            // rather than taken from a constant.
            val navigationContext = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod()
            changeContext(
                startEvent = navigationContext,
                finishOtherContexts = false,
            )
        } else if (externalEvent == CartExternalEvent.DidClickDismiss) {
            // Dismiss pops the cart screen with an empty result.
            popLastScreen(
                result = EmptyNavigationResult,
            )
        } else if (externalEvent == CartExternalEvent.DidClickSelectAStore) {
            // Select a store opens StartPrireTix with default arguments, whereas
            // DidGoToPrireTixScreen below passes its fulfillmentMethod.
            changeContext(
                startEvent = PrireTixStartEvent.StartPrireTix(),
                finishOtherContexts = false,
            )
        } else if (externalEvent == CartExternalEvent.DidClickInStoreCoupons) {
            // In-store coupons send StartObbeTix with a null argument to the coupon provider
            // registered in init.
            handleExternalEvent(
                externalEvent = CouponNavigationStartEvent.StartObbeTix(null),
            )
        } else if (externalEvent == CartExternalEvent.DidClickShoppingList) {
            // The shopping list starts with false as its one argument.
            handleExternalEvent(
                externalEvent = ShoppingListStartEvent.StartShoppingList(false),
            )
        } else if (externalEvent == CartExternalEvent.DidClickSuccessfulCheckoutToast) {
            changeContext(
                startEvent = AccountSettingsNavigationStartEvent.StartAccountSettings,
                finishOtherContexts = false,
            )
        } else if (externalEvent is CartExternalEvent.DidGoToPrireTixScreen) {
            changeContext(
                startEvent = PrireTixStartEvent.StartPrireTix(
                    fulfillmentMethod = externalEvent.fulfillmentMethod,
                ),
                finishOtherContexts = false,
            )
        }
    }

    /**
     * Only StartCart is served, by pushing CartScreen.Cart as FULL_SCREEN navigation; any other
     * start event pushes nothing.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        if (externalEvent is CartStartEvent.StartCart) {
            val startScreen = CartScreen.Cart
            val navigationType = NavigationType.FULL_SCREEN
            pushScreen(
                startScreen,
                navigationType,
            )
        }
    }

    override fun processChildNavigationResult(result: NavigationRouterResult) {
        // no child results are handled
    }
}
