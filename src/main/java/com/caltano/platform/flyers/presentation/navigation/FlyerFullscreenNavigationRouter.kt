/*
 * Drives navigation inside the fullscreen flyer context. The first event arrives through
 * processStartEvent and later ones through processExternalEvent. Each of these pushes a
 * full-screen destination, hands product or coupon details to a child router registered in init,
 * or switches to the auth context for sign-in and sign-up. Events that match no branch are dropped
 * without effect.
 */
package com.caltano.platform.flyers.presentation.navigation

import app.brivetec.factories.BaseNavigationRouterProvider
import app.brivetec.factories.RatingIntentOrRouterFunction
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.flyers.presentation.allcoupons.ViewAllCouponsExternalEvent
import com.caltano.platform.flyers.presentation.allproducts.ViewAllProductsExternalEvent
import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerExternalEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.ExternalUrlScreen
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

class FlyerFullscreenNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    productNavigationRouterProvider: BaseNavigationRouterProvider,
    couponNavigationRouterProvider: RatingIntentOrRouterFunction,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = EmptyNavigationResult,
) {
    /**
     * The registrations run during construction, before any event can reach the
     * handleExternalEvent hand-offs below. Those hand-offs use exactly these two event classes.
     */
    init {
        registerNavigationHandler(
            ProductsNavigationStartEvent.StartProductDetails::class,
            productNavigationRouterProvider,
        )

        // The provider's result is cast, so it must return a BaseNavigationRouter. Any other
        // result throws ClassCastException when this lambda runs.
        registerNavigationHandler(
            CouponNavigationStartEvent.StartCouponDetails::class,
            { couponNavigationRouterProvider() as BaseNavigationRouter },
        )
    }

    /**
     * Only two start event types push a screen here. Any other start event leaves the stack
     * unchanged.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is FullscreenFlyerStartEvent.FlyerFullscreenStartEvent -> {
                // A deeplink start event pushes nothing on this path. For example, isDeeplink =
                // true with pageIndex = 3 opens no flyer page here.
                if (!externalEvent.isDeeplink) {
                    pushScreen(
                        FlyerFullscreenScreen.FullscreenFlyer(
                            pageIndex = externalEvent.pageIndex,
                            storeId = externalEvent.storeId,
                            flyerId = externalEvent.flyerId,
                            couponId = externalEvent.couponId,
                            tapTargetId = externalEvent.tapTargetId,
                        ),
                        NavigationType.FULL_SCREEN,
                    )
                }
            }

            is FullscreenFlyerStartEvent.ViewAllProducts -> {
                // Unlike the flyer branch, this one pushes whatever the value of the event's
                // deeplink flag.
                pushScreen(
                    FlyerFullscreenScreen.ViewAllProducts(
                        storeId = externalEvent.storeId,
                        upcs = externalEvent.upcs,
                    ),
                    NavigationType.FULL_SCREEN,
                )
            }

            else -> {}
        }
    }

    /**
     * Results coming back from child routers are ignored.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {
    }

    /**
     * A FlyerFullscreenStartEvent that arrives here is pushed even when isDeeplink is true, so the
     * same event can act differently here than in processStartEvent.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is FullscreenFlyerStartEvent.FlyerFullscreenStartEvent -> {
                pushScreen(
                    FlyerFullscreenScreen.FullscreenFlyer(
                        pageIndex = externalEvent.pageIndex,
                        storeId = externalEvent.storeId,
                        flyerId = externalEvent.flyerId,
                        couponId = externalEvent.couponId,
                        tapTargetId = externalEvent.tapTargetId,
                    ),
                    NavigationType.FULL_SCREEN,
                )
            }
            is FullscreenFlyerStartEvent.ViewAllProducts -> {
                pushScreen(
                    FlyerFullscreenScreen.ViewAllProducts(
                        storeId = externalEvent.storeId,
                        upcs = externalEvent.upcs,
                    ),
                    NavigationType.FULL_SCREEN,
                )
            }
            is FullscreenFlyerExternalEvent.DidTapUrl -> {
                // The URL is passed on as given and is tagged with ScreenName.ExternalUrlEvent for
                // screen tracking.
                pushScreen(
                    ExternalUrlScreen(externalEvent.url, ScreenName.ExternalUrlEvent),
                    NavigationType.FULL_SCREEN,
                )
            }
            is FullscreenFlyerExternalEvent.DidTapViewAllProducts -> {
                // This builds the same destination as the ViewAllProducts start event and passes
                // storeId and then upcs by position.
                pushScreen(
                    FlyerFullscreenScreen.ViewAllProducts(
                        externalEvent.storeId,
                        externalEvent.upcs,
                    ),
                    NavigationType.FULL_SCREEN,
                )
            }
            is FullscreenFlyerExternalEvent.DidTapViewAllCoupons -> {
                // The all-coupons screen gets only the coupon ids, with no store id.
                pushScreen(
                    FlyerFullscreenScreen.ViewAllCoupons(
                        couponIds = externalEvent.couponIds,
                    ),
                    NavigationType.FULL_SCREEN,
                )
            }
            is ViewAllProductsExternalEvent.DidClickProduct -> {
                // Goes through the product router registered in init.
                handleExternalEvent(
                    ProductsNavigationStartEvent.StartProductDetails(
                        externalEvent.productId,
                    ),
                )
            }
            is FullscreenFlyerExternalEvent.DidTapCoupon -> {
                // Like product details, this is not pushed here. Only the coupon id goes to the
                // coupon router registered in init.
                handleExternalEvent(
                    CouponNavigationStartEvent.StartCouponDetails(externalEvent.couponId),
                )
            }
            // Sign-in and sign-up from the flyer and all-products screens switch to the auth
            // context. finishOtherContexts = false leaves the current screens on the stack.
            ViewAllProductsExternalEvent.DidClickSignUp,
            FullscreenFlyerExternalEvent.DidClickSignIn,
            FullscreenFlyerExternalEvent.DidClickSignUp,
            -> {
                // The factory is called again for each tap, so each switch gets a newly built auth
                // start event.
                changeContext(
                    startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
                    finishOtherContexts = false,
                )
            }
            // The all-coupons sign-in and sign-up take the same path, with the same auth start
            // event and finishOtherContexts = false.
            ViewAllCouponsExternalEvent.DidClickSignIn,
            ViewAllCouponsExternalEvent.DidClickSignUp,
            -> {
                // This branch builds its auth start event through its own factory call, just as
                // the branch above does.
                changeContext(
                    startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
                    finishOtherContexts = false,
                )
            }
            else -> Unit
        }
    }
}
