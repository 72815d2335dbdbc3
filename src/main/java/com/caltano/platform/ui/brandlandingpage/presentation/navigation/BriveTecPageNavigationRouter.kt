/*
 * Routes navigation for the brand landing page. It turns start events and user actions from the
 * page, its product and coupon/rebate subpages, and the embedded coupon and rebate lists into
 * full-screen pushes, an auth context switch, or other events. The init block ties coupon, rebate,
 * ad and product-detail event classes to the injected router providers during construction. Most
 * clicks are rebuilt as start events and passed to handleExternalEvent from BaseNavigationRouter
 * rather than pushed here. Results coming back from child routers are dropped.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.navigation

import app.brivetec.BaseNavigationRouterProvider
import app.brivetec.SecondaryNavigationRouterProvider
import app.brivetec.TertiaryNavigationRouterProvider

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageExternalEvent
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.handleCouponsListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.handleRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.registerCouponsAndRebatesListNavigationHandler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only authNavigationStartEventFactory is kept as a property, because the sign-in and sign-up
 * branches need it after construction. Every other parameter is either passed to
 * BaseNavigationRouter or used only inside init.
 */
internal class BriveTecPageNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    couponNavigationRouterProvider: BaseNavigationRouterProvider,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    productsNavigationRouterProvider: SecondaryNavigationRouterProvider,
    adsNavigationRouterProvider: TertiaryNavigationRouterProvider,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = EmptyNavigationResult,
) {

    /**
     * Runs during construction, so these event-class-to-provider registrations exist before any
     * process method can be called on the instance.
     */
    init {
        registerNavigationHandler(CouponNavigationStartEvent.StartCouponDetails::class, couponNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartRebateDetails::class, couponNavigationRouterProvider)
        registerNavigationHandler(AdsExternalEvent.DidSelectAd::class, adsNavigationRouterProvider)
        registerNavigationHandler(ProductsNavigationStartEvent.StartProductDetails::class, productsNavigationRouterProvider)

        // Coupons list handlers
        registerNavigationHandler(AdsExternalEvent.DidSelectAd::class, adsNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartClippedCoupons::class, couponNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartRedeemedCoupons::class, couponNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartObbeTix::class, couponNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartCouponDetails::class, couponNavigationRouterProvider)

        // Rebates list handlers
        registerNavigationHandler(AdsExternalEvent.DidSelectAd::class, adsNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartClippedCoupons::class, couponNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartRedeemedCoupons::class, couponNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartObbeTix::class, couponNavigationRouterProvider)
        registerNavigationHandler(CouponNavigationStartEvent.StartRebateDetails::class, couponNavigationRouterProvider)

        // Passes this router, together with the coupon and ads providers, to the shared
        // registration for the coupons-and-rebates lists.
        registerCouponsAndRebatesListNavigationHandler(
            baseNavigationRouter = this,
            couponNavigationRouterProvider = couponNavigationRouterProvider,
            adsNavigationRouterProvider = adsNavigationRouterProvider,
        )
    }

    /**
     * Handles only StartBriveTecPage. Because the when has no else branch, any other start event
     * does nothing. The push runs in a coroutine launched on coroutineScope that first waits 400
     * ms, so this method returns before the screen is pushed.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is BriveTecPageStartEvent.StartBriveTecPage -> coroutineScope.launch {
                delay(400L)
                pushScreen(
                    screen = BriveTecPageScreen.BriveTecPage(briveTecPageId = externalEvent.internalName),
                    type = NavigationType.FULL_SCREEN,
                )
            }
        }
    }

    /**
     * Branches are checked top to bottom, and the first match wins.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is BriveTecPageStartEvent.StartBriveTecPage -> {
                // Unlike the same event in processStartEvent, this path pushes right away with no
                // delay. The event's internalName becomes the screen's briveTecPageId.
                pushScreen(
                    screen = BriveTecPageScreen.BriveTecPage(briveTecPageId = externalEvent.internalName),
                    type = NavigationType.FULL_SCREEN,
                )
            }

            is BriveTecPageStartEvent.StartBriveTecProductSubpageScreen -> {
                // Copies title, productIds and screenAttributes unchanged into the product subpage
                // screen, which shows as full screen.
                pushScreen(
                    screen = BriveTecPageScreen.BriveTecProductSubpage(
                        title = externalEvent.title,
                        productIds = externalEvent.productIds,
                        screenAttributes = externalEvent.screenAttributes,
                    ),
                    type = NavigationType.FULL_SCREEN,
                )
            }

            is BriveTecPageStartEvent.StartBriveTecCouponSubpageScreen -> {
                // The coupon-subpage event carries both coupons and rebates, with idType passed
                // through to say which kind ids holds.
                pushScreen(
                    screen = BriveTecPageScreen.BriveTecCouponRebateSubpage(
                        title = externalEvent.title,
                        ids = externalEvent.ids,
                        idType = externalEvent.idType,
                        screenAttributes = externalEvent.screenAttributes,
                    ),
                    type = NavigationType.FULL_SCREEN,
                )
            }

            // These object cases must stay ahead of the is CouponsListExternalEvent and is
            // RebatesListExternalEvent branches. Otherwise the list helpers would catch the list
            // sign-in and sign-up clicks instead of this shared auth path.
            BriveTecProductSubpageExternalEvent.DidClickSignUp,
            BriveTecPageExternalEvent.DidClickSignUp,
            CouponsListExternalEvent.DidClickSignIn,
            CouponsListExternalEvent.DidClickSignUp,
            RebatesListExternalEvent.DidClickSignIn,
            RebatesListExternalEvent.DidClickSignUp, -> {
                // Every sign-in or sign-up click from the page, the product subpage or either list
                // switches to the same auth start event built by the factory.
                changeContext(
                    authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
                    false,
                )
            }

            is CouponsListExternalEvent -> handleCouponsListExternalEvent(externalEvent, this, authNavigationStartEventFactory)
            is RebatesListExternalEvent -> handleRebatesListExternalEvent(externalEvent, this, authNavigationStartEventFactory)

            is BriveTecPageExternalEvent.DidClickBriveTecPageProduct -> {
                // A product tap on the landing page is rebuilt as StartProductDetails, the event
                // class registered to productsNavigationRouterProvider in init. The product's id
                // and screenAttributes are carried over.
                handleExternalEvent(
                    ProductsNavigationStartEvent.StartProductDetails(
                        productId = externalEvent.productId,
                        screenAttributes = externalEvent.screenAttributes,
                    ),
                )
            }

            is BriveTecProductSubpageExternalEvent.DidClickBriveTecProductSubpageProduct -> {
                // Same rewrite as the landing-page product tap, so taps on both surfaces reach the
                // same product-details event.
                handleExternalEvent(
                    ProductsNavigationStartEvent.StartProductDetails(
                        productId = externalEvent.productId,
                        screenAttributes = externalEvent.screenAttributes,
                    ),
                )
            }

            is BriveTecPageExternalEvent.DidClickViewCouponRebateGrouping -> {
                // Rebuilt as StartBriveTecCouponSubpageScreen, the event type the branch above
                // maps to a BriveTecCouponRebateSubpage screen.
                handleExternalEvent(
                    BriveTecPageStartEvent.StartBriveTecCouponSubpageScreen(
                        ids = externalEvent.ids,
                        idType = externalEvent.idType,
                        title = externalEvent.title,
                        screenAttributes = externalEvent.screenAttributes,
                    ),
                )
            }

            is BriveTecPageExternalEvent.DidClickViewProductGrouping -> {
                // Rebuilt as StartBriveTecProductSubpageScreen, the event type the branch above
                // maps to a BriveTecProductSubpage screen.
                handleExternalEvent(
                    BriveTecPageStartEvent.StartBriveTecProductSubpageScreen(
                        productIds = externalEvent.productIds,
                        title = externalEvent.title,
                        screenAttributes = externalEvent.screenAttributes,
                    ),
                )
            }

            is BriveTecPageExternalEvent.DidSelectAd -> {
                // The page's own ad event is rewrapped, field for field, as
                // AdsExternalEvent.DidSelectAd, the class registered to
                // adsNavigationRouterProvider in init.
                handleExternalEvent(
                    AdsExternalEvent.DidSelectAd(
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                        adActionType = externalEvent.adActionType,
                    ),
                )
            }
        }
    }

    /**
     * Any NavigationRouterResult from a child router is ignored.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) = Unit
}
