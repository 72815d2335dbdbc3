/*
 * Routes flyer navigation events to one of three outcomes. It pushes a flyer list or flyer details
 * screen inside this router, forwards product, coupon and ad events to child routers, or switches
 * to another navigation context for the fullscreen viewer, store locator or sign-in. Child routers
 * are registered by start event class when the router is built. The two flyer start events are
 * handled the same way in both processStartEvent and processExternalEvent. Results from child
 * routers are ignored, and the router is built with an empty navigation result.
 */
package com.caltano.platform.flyers.presentation.navigation

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.flyers.presentation.api.FlyersStartEvent
import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenExternalEvent
import com.caltano.platform.flyers.presentation.list.FlyersListExternalEvent
import com.caltano.platform.flyers.presentation.navigation.FlyersScreen.FlyersList
import com.caltano.platform.flyers.presentation.navigation.FlyersScreen.SwiftlyFlyerScreen
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import app.brivetec.factories.RatingIntentOrRouterFunctionAlt
import app.brivetec.factories.RouterLookupFunction
import app.brivetec.factories.RouterLookupFunctionAlt
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The ads, products and coupon providers are used only inside the init lambdas. The auth factory
 * is kept because it is called each time a sign-in or sign-up event arrives.
 */
public class FlyersNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    adsNavigationRouterProvider: RatingIntentOrRouterFunctionAlt,
    productNavigationRouterProvider: RouterLookupFunction,
    couponNavigationRouterProvider: RouterLookupFunctionAlt,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    navigationResult = EmptyNavigationResult,
    navigationContextSwitcher = navigationContextSwitcher,
    screenNavigationTracker = screenNavigationTracker,
) {
    /**
     * Each registration ties one event class to a child router. Because the provider is called
     * inside a lambda, no child router is looked up here. The lookup happens each time the lambda
     * runs, and the cast throws if the provider returns something that is not a
     * BaseNavigationRouter.
     */
    init {
        registerNavigationHandler(
            startEventClass = AdsExternalEvent.DidSelectAd::class,
            navigationRouterProvider = { adsNavigationRouterProvider() as BaseNavigationRouter },
        )
        registerNavigationHandler(
            startEventClass = ProductsNavigationStartEvent.StartProductDetails::class,
            navigationRouterProvider = { productNavigationRouterProvider() as BaseNavigationRouter },
        )
        registerNavigationHandler(
            startEventClass = CouponNavigationStartEvent.StartCouponDetails::class,
            navigationRouterProvider = { couponNavigationRouterProvider() as BaseNavigationRouter },
        )
    }

    /**
     * Only the list and details start events push a screen. Any other start event falls through
     * this when statement without effect.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is FlyersStartEvent.StartFlyersList -> {
                val event = FlyersList(storeId = externalEvent.storeId, previewToken = externalEvent.previewToken)
                pushScreen(event, NavigationType.FULL_SCREEN)
            }

            is FlyersStartEvent.StartSwiftlyFlyerScreen -> {
                pushScreen(
                    screen =
                        SwiftlyFlyerScreen(
                            flyerId = externalEvent.flyerId,
                            storeId = externalEvent.storeId,
                        ),
                    NavigationType.FULL_SCREEN,
                )
            }
        }
    }

    /**
     * Every event forwarded through handleExternalEvent below belongs to one of the three classes
     * registered in init. The other cases either push a screen here or call changeContext to leave
     * this router's context. Unknown events are ignored.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is FlyersStartEvent.StartFlyersList -> {
                val event = FlyersList(storeId = externalEvent.storeId, previewToken = externalEvent.previewToken)
                pushScreen(event, NavigationType.FULL_SCREEN)
            }

            is FlyersStartEvent.StartSwiftlyFlyerScreen -> {
                pushScreen(
                    screen =
                        SwiftlyFlyerScreen(
                            flyerId = externalEvent.flyerId,
                            storeId = externalEvent.storeId,
                        ),
                    NavigationType.FULL_SCREEN,
                )
            }

            is FlyersListExternalEvent.DidTapFlyer -> {
                // Tapping a flyer in the list opens the same details screen that the
                // StartSwiftlyFlyerScreen event opens.
                pushScreen(
                    screen = SwiftlyFlyerScreen(flyerId = externalEvent.flyerId, storeId = externalEvent.storeId),
                    NavigationType.FULL_SCREEN,
                )
            }
            is FlyersListExternalEvent.DidTapStaticFlyer -> {
                // A static flyer opens in the fullscreen viewer at page 0, with no coupon or tap
                // target. isDeeplink is false, unlike events built from routing links.
                changeContext(
                    FullscreenFlyerStartEvent.FlyerFullscreenStartEvent(
                        storeId = externalEvent.storeId,
                        flyerId = externalEvent.flyerId,
                        pageIndex = 0,
                        isDeeplink = false,
                        couponId = null,
                        tapTargetId = null,
                    ),
                    false,
                )
            }

            is SwiftlyFlyerScreenExternalEvent.DidClickProduct -> {
                // Only the product id is carried to the products router.
                handleExternalEvent(
                    externalEvent =
                        ProductsNavigationStartEvent.StartProductDetails(
                            productId = externalEvent.productId,
                        ),
                )
            }

            is SwiftlyFlyerScreenExternalEvent.DidClickCoupon -> {
                // Only the coupon id is carried to the coupon router.
                handleExternalEvent(
                    externalEvent = CouponNavigationStartEvent.StartCouponDetails(externalEvent.couponId),
                )
            }

            is FlyersListExternalEvent.DidPressStoreLocator -> {
                // The store locator button opens the PrireTix context with a start event that has
                // no arguments.
                changeContext(PrireTixStartEvent.StartPrireTix(), false)
            }

            // Sign-in and sign-up are matched by equality rather than by type. Both lead to the
            // same auth start event from the factory, so the auth flow does not learn which button
            // was pressed.
            SwiftlyFlyerScreenExternalEvent.DidClickSignIn,
            SwiftlyFlyerScreenExternalEvent.DidClickSignUp,
            -> {
                changeContext(
                    authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
                    false,
                )
            }

            is FlyersListExternalEvent.DidClickAd -> {
                // Ad taps from the list and from the details screen both become the same
                // DidSelectAd event. They copy all three ad fields unchanged and reach the ads
                // router registered in init.
                handleExternalEvent(
                    AdsExternalEvent.DidSelectAd(
                        adActionTarget = externalEvent.adActionTarget,
                        adActionName = externalEvent.adActionName,
                        adActionType = externalEvent.adActionType,
                    ),
                )
            }

            is SwiftlyFlyerScreenExternalEvent.DidClickAd -> {
                handleExternalEvent(
                    AdsExternalEvent.DidSelectAd(
                        adActionTarget = externalEvent.adActionTarget,
                        adActionName = externalEvent.adActionName,
                        adActionType = externalEvent.adActionType,
                    ),
                )
            }
            is SwiftlyFlyerScreenExternalEvent.DidClickFlyerPage -> {
                // The tapped page index is passed through as given. It does not get the one-based
                // to zero-based step that FlyerFullscreenTordaTecHandler applies to links.
                changeContext(
                    FullscreenFlyerStartEvent.FlyerFullscreenStartEvent(
                        storeId = externalEvent.storeId,
                        flyerId = externalEvent.flyerId,
                        pageIndex = externalEvent.pageIndex,
                        isDeeplink = false,
                        couponId = null,
                        tapTargetId = null,
                    ),
                    false,
                )
            }

            else -> {
                /* Do nothing */
            }
        }
    }

    /**
     * Results returned by the product, coupon and ads child routers cause no action or screen
     * change here.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {
        /* Do Nothing */
    }
}
