/*
 * Turns screen and start events into navigation for the products feature: full-screen pushes of
 * the category list, product details and search screens, context changes to home, auth and
 * PrireTix start events, and hand-offs to ad and coupon handlers. processStartEvent handles the
 * events that open the feature, while processExternalEvent handles events raised by its screens
 * and by embedded loyalty lists, and both send category opening through showCategoryItemList. Ad
 * and coupon events are forwarded through handleExternalEvent or the imported coupon helpers,
 * which rely on the handlers that the init block registers with the base router using the two
 * provider parameters. Apart from authNavigationStartEventFactory, the router holds no state of
 * its own.
 */
package com.caltano.platform.feature.products.presentation.navigation

import app.di.factories.NavigationRouterLookup
import app.di.factories.NavigationRouterProvider
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenExternalEvent
import com.caltano.platform.feature.products.presentation.categorymenuscreen.CategoryMenuScreenExternalEvent
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenExternalEvent
import com.caltano.platform.feature.products.presentation.search.SearchExternalEvents
import com.caltano.platform.feature.products.presentation.searchscreen.SearchScreenExternalEvent
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent.StartCategoryItemList
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent.StartProductDetails
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent.StartProductsSearch
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent.StartTopCategory
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType.FULL_SCREEN
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.home.presentation.api.navigation.HomeFullScreenStartEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.handleCouponsAndRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.handleCouponsListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.handleRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.wallet.navigation.coupon.registerCouponsAndRebatesListNavigationHandler
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Five constructor arguments go straight to BaseNavigationRouter together with
 * EmptyNavigationResult. Only the init block reads adsNavigationRouterProvider and
 * couponNavigationRouterProvider. authNavigationStartEventFactory is the one kept as a property,
 * because the sign-in and sign-up branches build an auth start event on each event.
 */
class ProductsNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    adsNavigationRouterProvider: NavigationRouterProvider,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    couponNavigationRouterProvider: NavigationRouterLookup,
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) : BaseNavigationRouter(
    coroutineDispatcher,
    navigationContextSwitcher,
    tordaTecNavigationRouter,
    screenNavigationTracker,
    EmptyNavigationResult,
) {
    /**
     * Every branch that opens a category calls this, whether it starts from a start event, a menu
     * tap, a subcategory pick or a top category, so all of them get the same CategoryItemList
     * screen and the FULL_SCREEN type.
     */
    private fun showCategoryItemList(categoryId: String, categoryName: String) {
        pushScreen(
            ProductsScreen.CategoryItemList(
                categoryId = categoryId,
                categoryName = categoryName,
            ),
            type = FULL_SCREEN,
        )
    }

    /**
     * Each branch matches either a type with is or a single object by equality, and the first
     * matching branch wins. An event that matches no branch causes no call. Start events that can
     * also arrive here (product details, category list and search) are handled exactly as in
     * processStartEvent.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is StartProductDetails -> {
                // Only this start event carries screenAttributes and storeLocatorEnabled. The
                // branches below that reach ProductDetails from a tapped product use the
                // single-argument form with just the id.
                pushScreen(
                    ProductsScreen.ProductDetails(
                        externalEvent.productId,
                        externalEvent.screenAttributes,
                        externalEvent.storeLocatorEnabled,
                    ),
                    type = FULL_SCREEN,
                )
            }

            is StartCategoryItemList -> {
                showCategoryItemList(
                    externalEvent.categoryId,
                    externalEvent.categoryName,
                )
            }

            is CategoryMenuScreenExternalEvent.DidUserPressCategory -> {
                showCategoryItemList(
                    externalEvent.categoryId,
                    externalEvent.categoryName,
                )
            }

            is CategoryMenuScreenExternalEvent.DidUserTapLinkCategory -> {
                // A link category leaves this feature: its title and url become a
                // HomeFullScreenStartEvent whose third argument is left null.
                changeContext(
                    HomeFullScreenStartEvent(
                        externalEvent.title,
                        externalEvent.url,
                        null,
                    ),
                    false,
                )
            }

            is CategoryItemListScreenExternalEvent.DidSelectSubcategory -> {
                showCategoryItemList(
                    externalEvent.categoryId,
                    externalEvent.categoryName,
                )
            }

            is CategoryItemListScreenExternalEvent.DidSelectProduct -> {
                pushScreen(
                    ProductsScreen.ProductDetails(
                        externalEvent.productId,
                    ),
                    type = FULL_SCREEN,
                )
            }

            is SearchScreenExternalEvent.DidClickProduct -> {
                pushScreen(
                    ProductsScreen.ProductDetails(externalEvent.productId),
                    type = FULL_SCREEN,
                )
            }

            is StartProductsSearch -> {
                pushScreen(
                    ProductsScreen.ProductSearch(externalEvent.query),
                    type = FULL_SCREEN,
                )
            }

            // Neither search button event carries a query, so both share one branch that opens
            // search without any query text.
            CategoryMenuScreenExternalEvent.DidUserPressSearch,
            CategoryItemListScreenExternalEvent.DidUserPressSearch,
                -> {
                pushScreen(
                    ProductsScreen.ProductSearch(""),
                    type = FULL_SCREEN,
                )
            }

            is SearchExternalEvents.DidClickAd -> {
                // Ad clicks from all four screens are rebuilt as AdsExternalEvent.DidSelectAd with
                // the same name, target and type fields and passed to handleExternalEvent. That is
                // the class init registers against adsNavigationRouterProvider, so a new ad source
                // needs the same conversion to reach it.
                handleExternalEvent(AdsExternalEvent.DidSelectAd(externalEvent.adActionName, externalEvent.adActionTarget, externalEvent.adActionType))
            }

            is CategoryMenuScreenExternalEvent.DidSelectAd -> {
                handleExternalEvent(AdsExternalEvent.DidSelectAd(externalEvent.adActionName, externalEvent.adActionTarget, externalEvent.adActionType))
            }

            is SearchScreenExternalEvent.DidSelectAd -> {
                handleExternalEvent(AdsExternalEvent.DidSelectAd(externalEvent.adActionName, externalEvent.adActionTarget, externalEvent.adActionType))
            }

            is CategoryItemListScreenExternalEvent.DidClickAd -> {
                handleExternalEvent(AdsExternalEvent.DidSelectAd(externalEvent.adActionName, externalEvent.adActionTarget, externalEvent.adActionType))
            }

            SearchScreenExternalEvent.DidClickBrowseCoupons -> {
                // Browsing coupons is handed on as a coupon start event built with a null
                // argument, not as a screen of this router.
                handleExternalEvent(CouponNavigationStartEvent.StartObbeTix(null))
            }

            // This branch sits above the is branches for the three loyalty list types, so their
            // sign-in and sign-up objects are caught here and never reach the handle helpers.
            // Moving those is branches higher would send these objects through the helpers
            // instead.
            ProductDetailsScreenExternalEvent.DidClickSignUp,
            RebatesListExternalEvent.DidClickSignIn,
            CouponsListExternalEvent.DidClickSignIn,
            CouponsAndRebatesListExternalEvent.DidClickSignIn,
            RebatesListExternalEvent.DidClickSignUp,
            CouponsListExternalEvent.DidClickSignUp,
            CouponsAndRebatesListExternalEvent.DidClickSignUp -> {
                // A fresh auth start event is built from the stored factory on every tap, and
                // false is passed just as in every other changeContext call in this router.
                changeContext(
                    authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
                    false,
                )
            }

            // Same effect as the branch above, for sign-up from the search and category list
            // screens.
            SearchScreenExternalEvent.DidClickSignUp,
            CategoryItemListScreenExternalEvent.DidClickSignUp,
            -> {
                changeContext(
                    authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
                    false,
                )
            }

            is CouponsAndRebatesListExternalEvent -> {
                // All other coupon and rebate list events go to the shared wallet helpers, which
                // receive this router and the auth factory as arguments.
                handleCouponsAndRebatesListExternalEvent(externalEvent, this, authNavigationStartEventFactory)
            }

            is CouponsListExternalEvent -> {
                handleCouponsListExternalEvent(externalEvent, this, authNavigationStartEventFactory)
            }

            is RebatesListExternalEvent -> {
                handleRebatesListExternalEvent(externalEvent, this, authNavigationStartEventFactory)
            }

            // All four store locator events, from search, details, category list and category
            // menu, switch context to PrireTix with a start event built from its no-argument
            // constructor.
            SearchScreenExternalEvent.DidGoToStoreLocator,
            ProductDetailsScreenExternalEvent.DidGoToStoreLocator,
            CategoryItemListScreenExternalEvent.DidGoToStoreLocator,
            CategoryMenuScreenExternalEvent.DidPressStoreLocator,
                -> {
                changeContext(PrireTixStartEvent.StartPrireTix(), false)
            }
        }
    }

    /**
     * Handles the events that open this feature. StartCategoryMenu and StartTopCategory are
     * accepted only here, and the else branch turns any other event into a no-op instead of an
     * error.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            ProductsNavigationStartEvent.StartCategoryMenu -> {
                pushScreen(ProductsScreen.ProductCategoryMenu, type = FULL_SCREEN)
            }

            is StartProductDetails -> {
                pushScreen(
                    ProductsScreen.ProductDetails(
                        externalEvent.productId,
                        externalEvent.screenAttributes,
                        externalEvent.storeLocatorEnabled,
                    ),
                    type = FULL_SCREEN,
                )
            }

            is StartProductsSearch -> {
                pushScreen(
                    ProductsScreen.ProductSearch(externalEvent.query),
                    type = FULL_SCREEN,
                )
            }

            is StartCategoryItemList -> {
                showCategoryItemList(
                    externalEvent.categoryId,
                    externalEvent.categoryName,
                )
            }

            is StartTopCategory -> {
                // A top category opens the same category list screen as StartCategoryItemList,
                // keyed by its id and name.
                showCategoryItemList(
                    externalEvent.categoryId,
                    externalEvent.categoryName,
                )
            }

            else -> {}
        }
    }

    override fun processChildNavigationResult(result: NavigationRouterResult) {
    }

    init {
        // register handlers with the base navigation router.
        registerNavigationHandler(AdsExternalEvent.DidSelectAd::class, adsNavigationRouterProvider)
        // Coupon list navigation is registered through the imported helper, which is given this
        // router, the coupon lookup and the ads provider. Ad events sent through
        // handleExternalEvent depend on the registration on the line above.
        registerCouponsAndRebatesListNavigationHandler(this, couponNavigationRouterProvider, adsNavigationRouterProvider)
    }
}
