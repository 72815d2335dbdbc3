/*
 * Routes navigation from the home screen. At construction it pairs each feature start-event class
 * with a lazily resolved child router. processExternalEvent then turns home-page, coupon-list and
 * rebate-list events into one of three actions: a start event passed to handleExternalEvent, a
 * changeContext call that keeps existing contexts open, or an external URL. Every start event this
 * file passes to handleExternalEvent has its class registered in init. processStartEvent only
 * shows the home screen, and results from child routers are ignored.
 */
package com.caltano.platform.ui.home.navigation

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.inbox.presentation.navigation.InboxStartEvent
import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaNavigationEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanNavigationStartEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.flyers.presentation.api.FlyersStartEvent
import com.caltano.platform.framework.config.SelroLinType
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.config.KeyTileDestination
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.home.HomePageExternalEvent
import com.caltano.platform.ui.home.presentation.api.navigation.HomeFullScreenStartEvent
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationStartEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.handleCouponsAndRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.handleCouponsListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.handleRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.registerCouponsAndRebatesListNavigationHandler
import com.caltano.platform.ui.loyalty.wallet.navigation.rewards.RewardsNavigationStartEvent
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListStartEvent
import app.products.reducers.BackPressedHandler
import kotlinx.coroutines.CoroutineDispatcher
import app.koin.definitions.ChallengesNavigationRouterProvider
import app.koin.definitions.RewardsNavigationRouterProvider
import app.koin.definitions.ValtaRiaNavigationRouterProvider
import app.koin.definitions.PrimaryRouterSupplier
import app.koin.definitions.QuaternaryRouterSupplier
import app.koin.definitions.RouterOrTapActionLambda
import app.koin.definitions.SecondaryRouterSupplier
import app.koin.definitions.StartRouterSupplier
import app.koin.definitions.TertiaryRouterSupplier

/**
 * Most supplier parameters are used only for registration in init and are not kept as fields.
 * authNavigationStartEventFactory is a property because processExternalEvent and the coupon and
 * rebate helpers need it after construction.
 */
class HomeNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    productsNavigationRouterProvider: PrimaryRouterSupplier,
    shoppingListNavigationRouter: SecondaryRouterSupplier,
    scanNavigationRouterProvider: TertiaryRouterSupplier,
    flyersNavigationRouterProvider: QuaternaryRouterSupplier,
    couponNavigationRouterProvider: StartRouterSupplier,
    adsNavigationRouterProvider: RouterOrTapActionLambda,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    inboxNavigationRouterProvider: BackPressedHandler,
    challengesNavigationRouter: ChallengesNavigationRouterProvider,
    rewardsNavigationRouter: RewardsNavigationRouterProvider,
    valtaRiaNavigationRouterProvider: ValtaRiaNavigationRouterProvider,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = EmptyNavigationResult,
) {
    /**
     * Each registration wraps its supplier with asRouter, so no child router is resolved here; the
     * supplier runs only when the wrapping lambda is invoked. Several event classes share one
     * supplier: five product events use the products supplier and four coupon events use the
     * coupon supplier.
     */
    init {
        //Products
        registerNavigationHandler(ProductsNavigationStartEvent.StartCategoryMenu::class, productsNavigationRouterProvider.asRouter())
        registerNavigationHandler(ProductsNavigationStartEvent.StartCategoryItemList::class, productsNavigationRouterProvider.asRouter())
        //Product Search
        registerNavigationHandler(ProductsNavigationStartEvent.StartProductsSearch::class, productsNavigationRouterProvider.asRouter())
        //Product Details
        registerNavigationHandler(ProductsNavigationStartEvent.StartProductDetails::class, productsNavigationRouterProvider.asRouter())

        //Scan
        registerNavigationHandler(ScanNavigationStartEvent.StartScannerScreen::class, scanNavigationRouterProvider.asRouter())

        //Coupons
        registerNavigationHandler(CouponNavigationStartEvent.StartCategoryMenu::class, couponNavigationRouterProvider.asRouter())

        //Flyers
        registerNavigationHandler(FlyersStartEvent.StartFlyersList::class, flyersNavigationRouterProvider.asRouter())

        //Ads
        registerNavigationHandler(AdsExternalEvent.DidSelectAd::class, adsNavigationRouterProvider.asRouter())

        //Category coupons
        registerNavigationHandler(CouponNavigationStartEvent.StartObbeTix::class, couponNavigationRouterProvider.asRouter())

        //Coupon Details
        registerNavigationHandler(CouponNavigationStartEvent.StartCouponDetails::class, couponNavigationRouterProvider.asRouter())

        //Rebate Details
        registerNavigationHandler(CouponNavigationStartEvent.StartRebateDetails::class, couponNavigationRouterProvider.asRouter())

        //Inbox
        registerNavigationHandler(InboxStartEvent.StartMessages::class, inboxNavigationRouterProvider.asRouter())

        //Top Category
        registerNavigationHandler(ProductsNavigationStartEvent.StartTopCategory::class, productsNavigationRouterProvider.asRouter())

        //Challenge Details
        registerNavigationHandler(ChallengesNavigationStartEvent.StartDetails::class, challengesNavigationRouter.asRouter())

        //Rewards
        registerNavigationHandler(RewardsNavigationStartEvent.StartAllRewards::class, rewardsNavigationRouter.asRouter())

        //Reward Details
        registerNavigationHandler(RewardsNavigationStartEvent.StartRewardDetails::class, rewardsNavigationRouter.asRouter())

        //Shopping lists
        registerNavigationHandler(ShoppingListStartEvent.StartShoppingList::class, shoppingListNavigationRouter.asRouter())

        //Coupons and rebates
        registerCouponsAndRebatesListNavigationHandler(this, couponNavigationRouterProvider.asRouter(), adsNavigationRouterProvider.asRouter())

        //Routing Link Tool
        registerNavigationHandler(ValtaRiaNavigationEvent::class, valtaRiaNavigationRouterProvider.asRouter())
    }

    /**
     * The when has no subject, so branches are tested top to bottom and the first match wins.
     * Object events are matched with == and data-carrying events with is. An event that matches no
     * branch is dropped without any effect.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when {
            externalEvent == HomePageExternalEvent.DidClickViewAllCategories -> {
                // StartCategoryMenu is referenced as an object, while StartProductsSearch is
                // constructed with its default arguments.
                handleExternalEvent(ProductsNavigationStartEvent.StartCategoryMenu)
            }
            externalEvent == HomePageExternalEvent.DidClickProductsSearch -> {
                handleExternalEvent(ProductsNavigationStartEvent.StartProductsSearch())
            }
            externalEvent is HomePageExternalEvent.DidClickProduct -> {
                // The product id is forwarded unchanged, so the product-details screen is keyed by
                // the id the home page supplied.
                handleExternalEvent(ProductsNavigationStartEvent.StartProductDetails(externalEvent.productId))
            }
            externalEvent is HomePageExternalEvent.DidClickViewAll -> {
                // Both the id and the display name are passed along, so the item list can show the
                // category name without looking it up.
                handleExternalEvent(ProductsNavigationStartEvent.StartCategoryItemList(externalEvent.categoryId, externalEvent.categoryName))
            }
            externalEvent is HomePageExternalEvent.DidGoToPrireTix -> {
                // PrireTix opens as its own context with finishOtherContexts = false, so the home
                // context stays alive underneath it.
                changeContext(
                    startEvent = PrireTixStartEvent.StartPrireTix(),
                    finishOtherContexts = false,
                )
            }
            externalEvent is HomePageExternalEvent.DidClickAd -> {
                // The home ad click is repackaged field for field into the Ads event. Its class is
                // registered to the ads supplier, so the ads router receives it.
                handleExternalEvent(
                    AdsExternalEvent.DidSelectAd(
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                        adActionType = externalEvent.adActionType
                    )
                )
            }
            externalEvent == HomePageExternalEvent.DidClickScan -> {
                // The scanner always opens with ScanPurpose.ProductSearch when started from home.
                handleExternalEvent(ScanNavigationStartEvent.StartScannerScreen(ScanPurpose.ProductSearch))
            }
            externalEvent is HomePageExternalEvent.DidClickKeyTile -> {
                // Only products, coupons and weekly ads navigate; any other key tile is ignored.
                when (externalEvent.destination) {
                    // Products and Coupons key tiles open the same category menus as the matching
                    // SelroLin tiles below.
                    KeyTileDestination.Products -> handleExternalEvent(ProductsNavigationStartEvent.StartCategoryMenu)
                    KeyTileDestination.Coupons -> handleExternalEvent(CouponNavigationStartEvent.StartCategoryMenu)
                    // Both spellings, WeeklyAds and Weeklyads, open the flyers list. storeId and
                    // previewToken are passed explicitly as null.
                    KeyTileDestination.WeeklyAds, KeyTileDestination.Weeklyads -> handleExternalEvent(FlyersStartEvent.StartFlyersList(storeId = null, previewToken = null))
                    else -> {}
                }
            }
            externalEvent is HomePageExternalEvent.DidClickShop -> {
                // The shop link is not routed to a child router. It goes to handleExternalUrl
                // tagged with ScreenName.ExternalUrlEvent.
                handleExternalUrl(externalEvent.url, ScreenName.ExternalUrlEvent)
            }
            externalEvent is HomePageExternalEvent.DidClickSelroLin -> {
                // Each destination is reached from either the plain SelroLinType value or its Tile
                // variant, so both forms open the same screen.
                when (externalEvent.tileType) {
                    // Plain values are matched by equality, and Tile variants are matched with is
                    // because they are types.
                    SelroLinType.Coupons,
                    is SelroLinType.CouponsTile
                        -> handleExternalEvent(CouponNavigationStartEvent.StartCategoryMenu)

                    SelroLinType.Products,
                    is SelroLinType.ProductsTile
                        -> handleExternalEvent(ProductsNavigationStartEvent.StartCategoryMenu)

                    SelroLinType.WeeklyAds,
                    is SelroLinType.WeeklyAdsTile
                        -> handleExternalEvent(FlyersStartEvent.StartFlyersList(storeId = null, previewToken = null))

                    // Opened over home, so the list shows a back button.
                    SelroLinType.List,
                    is SelroLinType.ListTile
                        -> handleExternalEvent(ShoppingListStartEvent.StartShoppingList(backButtonEnabled = true))

                    else -> {}
                }
            }
            // Inbox is reached through its start event, which is registered to the inbox supplier
            // in init.
            externalEvent == HomePageExternalEvent.DidGoToInbox -> {
                handleExternalEvent(InboxStartEvent.StartMessages)
            }
            externalEvent is HomePageExternalEvent.DidSelectTopCategory -> {
                // Unlike DidClickViewAll, a top category opens StartTopCategory, which is a
                // separate registered event on the same products supplier.
                handleExternalEvent(ProductsNavigationStartEvent.StartTopCategory(externalEvent.categoryId, externalEvent.categoryName))
            }
            externalEvent is HomePageExternalEvent.DidSelectOnSaleForYouProduct -> {
                // On-sale products reuse the same product-details start event as DidClickProduct,
                // so both open the same screen.
                handleExternalEvent(ProductsNavigationStartEvent.StartProductDetails(externalEvent.productId))
            }
            // The card opens in a separate full-screen web context, which receives the card title
            // as its title. The home context is not completed, as with the fulfillment
            // selector.
            externalEvent is HomePageExternalEvent.DidSelectCardWebView -> {
                changeContext(
                    startEvent = HomeFullScreenStartEvent(
                        title = externalEvent.title,
                        url = externalEvent.url,
                        headerType = externalEvent.headerType,
                    ),
                    finishOtherContexts = false,
                )
            }
            // External card views open as URLs with the same screen name as DidClickShop, rather
            // than in the full-screen web context.
            externalEvent is HomePageExternalEvent.DidSelectCardExternalView -> {
                handleExternalUrl(externalEvent.url, ScreenName.ExternalUrlEvent)
            }
            // This branch must stay above the generic CouponsAndRebatesListExternalEvent branch.
            // Otherwise the sign-in and sign-up subtypes would go to
            // handleCouponsAndRebatesListExternalEvent instead of opening the auth context here.
            externalEvent is HomePageExternalEvent.DidClickSignUp ||
                externalEvent is CouponsAndRebatesListExternalEvent.DidClickSignIn ||
                externalEvent is CouponsAndRebatesListExternalEvent.DidClickSignUp
                -> {
                // The auth flow's start event comes from the factory, and home is kept open so the
                // flow can return to it.
                changeContext(
                    startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
                    finishOtherContexts = false
                )
            }

            externalEvent is CouponsAndRebatesListExternalEvent -> {
                // All remaining coupons-and-rebates list events go to the shared helper. It
                // receives this router and the auth factory so it can navigate on this router's
                // behalf.
                handleCouponsAndRebatesListExternalEvent(externalEvent, this, authNavigationStartEventFactory)
            }

            externalEvent is CouponsListExternalEvent -> {
                // Coupons-list events are handled by the shared wallet helper with the same router
                // and factory arguments.
                handleCouponsListExternalEvent(externalEvent, this, authNavigationStartEventFactory)
            }

            externalEvent is RebatesListExternalEvent -> {
                // Rebates-list events follow the same delegation pattern as coupons-list events.
                handleRebatesListExternalEvent(externalEvent, this, authNavigationStartEventFactory)
            }
        }
    }

    /**
     * Only StartHome has an effect, pushing HomeScreen.Home as a full-screen destination. Any
     * other start event is ignored.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is HomeNavigationStartEvent.StartHome -> pushScreen(HomeScreen.Home, NavigationType.FULL_SCREEN)
        }
    }

    /**
     * Results returned by child routers are discarded, so nothing on home reacts to a child flow
     * finishing.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {
        //no op
    }

    /**
     * The cast to BaseNavigationRouter is deferred until the returned lambda is invoked. A
     * supplier that yields something other than a router only fails when navigation first reaches
     * it, not during init.
     */
    private fun (() -> Any?).asRouter(): () -> BaseNavigationRouter = { this() as BaseNavigationRouter }
}
