/*
 * Turns events from the loyalty coupon, rebate, menu, details and receipt-scan screens into
 * navigation: screen pushes and pops on this router, context switches to store selection or
 * sign-in, or new events handed on to the search, ads, products and cashback routers. The
 * constructor links five start-event classes to router providers, and several branches below
 * rebuild an incoming event into one of those classes and pass it to handleExternalEvent.
 * processExternalEvent first tries handleOwnStartEvents, then tests its conditions in order, and
 * the first match wins. processStartEvent accepts only the coupon start events, and results from
 * child routers are ignored.
 */
package com.caltano.platform.ui.loyalty.wallet.navigation.coupon

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.cashback.ui.navigation.CashbackNavigationStartEvent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.feature.scan.presentation.navigation.ScanPurpose
import com.caltano.platform.feature.scan.presentation.navigation.ScanScreen
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListScreenExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListState
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListState
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsExternalEvent
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListState
import com.caltano.platform.feature.bralevo.presentation.camera.CameraArguments
import com.caltano.platform.feature.bralevo.presentation.camera.CameraExternalEvent
import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryArguments
import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryExternalEvent
import com.caltano.platform.feature.bralevo.presentation.navigation.BraleVoScreen
import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoArguments
import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoExternalEvent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The fifth super argument is CouponNavigationResult.Dismissed, the only router result this class
 * hands to the base.
 */
public class CouponNavigationRouter : BaseNavigationRouter {

    /**
     * Used only by the sign-up and sign-in branch, which builds a new auth start event each time
     * it fires.
     */
    private val authNavigationStartEventFactory: AuthNavigationStartEventFactory

    public constructor(
        coroutineDispatcher: CoroutineDispatcher,
        navigationContextSwitcher: DefaultNavigationContextSwitcher,
        tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
        searchNavigationRouterProvider: () -> BaseNavigationRouter,
        adsNavigationRouterProvider: () -> BaseNavigationRouter,
        productsNavigationRouterProvider: () -> BaseNavigationRouter,
        cashbackNavigationRouterProvider: () -> BaseNavigationRouter,
        screenNavigationTracker: ScreenNavigationTrackerImpl,
        authNavigationStartEventFactory: AuthNavigationStartEventFactory,
    ) : super(
        coroutineDispatcher,
        navigationContextSwitcher,
        tordaTecNavigationRouter,
        screenNavigationTracker,
        CouponNavigationResult.Dismissed,
    ) {
        this.authNavigationStartEventFactory = authNavigationStartEventFactory
        // The link between the search provider and StartProductsSearch is what the menu's
        // DidClickSearch branch relies on, since that branch only re-dispatches this event class.
        registerNavigationHandler(
            startEventClass = ProductsNavigationStartEvent.StartProductsSearch::class,
            navigationRouterProvider = searchNavigationRouterProvider,
        )

        // The menu's DidSelectAd is rebuilt into this class in processExternalEvent so that it
        // reaches the ads provider.
        registerNavigationHandler(
            startEventClass = AdsExternalEvent.DidSelectAd::class,
            navigationRouterProvider = adsNavigationRouterProvider,
        )

        // Reached from the coupon details DidClickProduct branch, which wraps the product id in
        // this event.
        registerNavigationHandler(
            startEventClass = ProductsNavigationStartEvent.StartProductDetails::class,
            navigationRouterProvider = productsNavigationRouterProvider,
        )

        // This class and StartCashbackEmail below share the same provider; the
        // DidPressCashBackButton branch picks between them.
        registerNavigationHandler(
            startEventClass = CashbackNavigationStartEvent.StartCashOutMethodsUpdateMethods::class,
            navigationRouterProvider = cashbackNavigationRouterProvider,
        )

        registerNavigationHandler(
            startEventClass = CashbackNavigationStartEvent.StartCashbackEmail::class,
            navigationRouterProvider = cashbackNavigationRouterProvider,
        )
    }

    /**
     * Returns true when the event is one of the six coupon start events and a screen was pushed
     * for it. Otherwise it returns false so the caller can keep looking. The when is a statement,
     * not an exhaustive match, so any other event falls through to the final return.
     */
    private fun handleOwnStartEvents(externalEvent: ExternalEvent): Boolean {
        when (externalEvent) {
            // Matched by equality rather than with is, unlike the other five cases, so only an
            // event equal to StartCategoryMenu opens the menu.
            CouponNavigationStartEvent.StartCategoryMenu -> {
                pushScreen(CouponScreen.Menu, NavigationType.FULL_SCREEN)
                return true
            }

            is CouponNavigationStartEvent.StartRedeemedCoupons -> {
                pushScreen(CouponScreen.RedeemedCoupons, NavigationType.FULL_SCREEN)
                return true
            }

            is CouponNavigationStartEvent.StartClippedCoupons -> {
                pushScreen(CouponScreen.ClippedCoupons, NavigationType.FULL_SCREEN)
                return true
            }

            is CouponNavigationStartEvent.StartObbeTix -> {
                // Whatever categoryId the event carries goes straight into the ObbeTix screen.
                pushScreen(CouponScreen.ObbeTix(externalEvent.categoryId), NavigationType.FULL_SCREEN)
                return true
            }

            is CouponNavigationStartEvent.StartCouponDetails -> {
                // Attribute keys and values are both turned into strings with toString; for
                // example an entry 7 to true becomes "7" to "true". Two keys with the same string
                // form collapse into one entry, and the later one wins. storeLocatorEnabled comes
                // from the event, while the list-click branches always pass true.
                pushScreen(CouponScreen.CouponDetails(externalEvent.couponId, externalEvent.screenAttributes.entries.associate { it.key.toString() to it.value.toString() }, externalEvent.storeLocatorEnabled), NavigationType.FULL_SCREEN)
                return true
            }

            is CouponNavigationStartEvent.StartRebateDetails -> {
                // Rebate details are built the same way as coupon details, with the same string
                // conversion of attributes and the store-locator flag taken from the event.
                pushScreen(CouponScreen.CashBackDetails(externalEvent.rebateId, externalEvent.screenAttributes.entries.associate { it.key.toString() to it.value.toString() }, externalEvent.storeLocatorEnabled), NavigationType.FULL_SCREEN)
                return true
            }
        }

        return false
    }

    /**
     * Order matters: an event that handleOwnStartEvents accepts never reaches the later
     * conditions. An event that matches no condition is dropped without any navigation.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when {
            // The condition itself pushes the screen as a side effect; true only ends the when.
            handleOwnStartEvents(externalEvent) -> return

            // All four store-selection events switch context to a fresh PrireTix start event with
            // false as the second argument, rather than pushing a screen on this router.
            externalEvent is CouponDetailsExternalEvent.DidPressStoreSelector ||
                externalEvent is CouponsAndRebatesListExternalEvent.DidPressSelectStore ||
                externalEvent is CouponsListExternalEvent.DidPressSelectStore ||
                externalEvent is CouponsCategoryMenuExternalEvent.DidGoToStoreLocator
            -> changeContext(PrireTixStartEvent.StartPrireTix(), false)

            // Opens the same screen as the StartClippedCoupons start event.
            externalEvent is CouponsCategoryMenuExternalEvent.DidClickMyClippedCoupons -> {
                pushScreen(CouponScreen.ClippedCoupons, NavigationType.FULL_SCREEN)
            }

            externalEvent is CouponsCategoryMenuExternalEvent.DidSelectAd -> {
                // Only the three ad action fields are copied into the ads event. The ads router is
                // reached through the class registered in the constructor, not by a direct call.
                handleExternalEvent(
                    AdsExternalEvent.DidSelectAd(
                        adActionType = externalEvent.adActionType,
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                    ),
                )
            }

            externalEvent is CouponsCategoryMenuExternalEvent.DidClickSearch -> {
                // A new StartProductsSearch with default arguments is sent, so nothing from the
                // menu event is passed to search.
                handleExternalEvent(ProductsNavigationStartEvent.StartProductsSearch())
            }

            // A fetch mode other than ByState makes param null, which falls to
            // ObbeTix(null). For example, ByState with CLAIMED opens ClippedCoupons, while
            // ByState with any other state opens that param's categoryId.
            externalEvent is CouponsListExternalEvent.DidClickViewAll -> {
                val param = externalEvent.dataFetchParam as? CouponsListDataFetchMode.ByState

                pushScreen(
                    when (param?.state) {
                        // REDEEMED opens RedeemedCoupons. The when reads param?.state, so a null
                        // param gives a null state and takes the else branch.
                        CouponsListState.REDEEMED -> CouponScreen.RedeemedCoupons
                        CouponsListState.CLAIMED -> CouponScreen.ClippedCoupons
                        else -> CouponScreen.ObbeTix(param?.categoryId)
                    },
                    NavigationType.FULL_SCREEN,
                )
            }

            // Rebate "view all" uses the same coupon screens: REDEEMED opens RedeemedCoupons and
            // CLAIMED opens ClippedCoupons.
            externalEvent is RebatesListExternalEvent.DidClickViewAll -> {
                // A rebate list that is not fetched ByState ends up on ObbeTix(null), a coupon
                // category screen.
                val param = externalEvent.dataFetchParam as? RebatesListDataFetchMode.ByState

                pushScreen(
                    when (param?.state) {
                        RebatesListState.REDEEMED -> CouponScreen.RedeemedCoupons
                        RebatesListState.CLAIMED -> CouponScreen.ClippedCoupons
                        else -> CouponScreen.ObbeTix(param?.categoryId)
                    },
                    NavigationType.FULL_SCREEN,
                )
            }

            externalEvent is CouponsAndRebatesListExternalEvent.DidClickViewAllCoupons -> {
                // Both "view all" events of the combined list map states in the same way, so
                // coupons and rebates land on the same three screens.
                val param = externalEvent.dataFetchParam as? CouponsAndRebatesListDataFetchMode.ByState

                pushScreen(
                    when (param?.state) {
                        CouponsAndRebatesListState.REDEEMED -> CouponScreen.RedeemedCoupons
                        CouponsAndRebatesListState.CLAIMED -> CouponScreen.ClippedCoupons
                        else -> CouponScreen.ObbeTix(param?.categoryId)
                    },
                    NavigationType.FULL_SCREEN,
                )
            }

            externalEvent is CouponsAndRebatesListExternalEvent.DidClickViewAllRebates -> {
                // If param is ByState with a state other than REDEEMED or CLAIMED, its categoryId
                // is used, so rebates can open a coupon category screen.
                val param = externalEvent.dataFetchParam as? CouponsAndRebatesListDataFetchMode.ByState

                pushScreen(
                    when (param?.state) {
                        CouponsAndRebatesListState.REDEEMED -> CouponScreen.RedeemedCoupons
                        CouponsAndRebatesListState.CLAIMED -> CouponScreen.ClippedCoupons
                        else -> CouponScreen.ObbeTix(param?.categoryId)
                    },
                    NavigationType.FULL_SCREEN,
                )
            }

            externalEvent is CouponDetailsExternalEvent.DidPressCategoryButton -> {
                // Does the same as the StartObbeTix start event, but takes the categoryId from the
                // details event.
                pushScreen(CouponScreen.ObbeTix(externalEvent.categoryId), NavigationType.FULL_SCREEN)
            }

            externalEvent is CouponDetailsExternalEvent.DidPressScanButton -> {
                // A scanner screen from the scan feature is pushed onto this router's own stack,
                // always with the ProductSearch purpose.
                pushScreen(ScanScreen.ScannerScreen(purpose = ScanPurpose.ProductSearch), NavigationType.FULL_SCREEN)
            }

            // The receipt scan of a rebate: camera (or gallery), preview, upload; its end goes back
            // to the rebate's details.
            externalEvent is CouponDetailsExternalEvent.RebateDetailsDidPressBraleVo -> {
                // offerData is carried from here into Camera, then Gallery, then Upload arguments,
                // so the upload step still has the offer.
                pushScreen(BraleVoScreen.Camera(CameraArguments(externalEvent.offerData)), NavigationType.FULL_SCREEN)
            }

            externalEvent is CameraExternalEvent.DidPressPreview -> {
                // The preview image paths from the camera become the gallery's input.
                pushScreen(BraleVoScreen.Gallery(GalleryArguments(externalEvent.previewImagePaths, externalEvent.offerData)), NavigationType.FULL_SCREEN)
            }

            externalEvent is GalleryExternalEvent.DidPressSubmit -> {
                // The literal true is always passed as the second argument of
                // UploadBraleVoArguments on this path.
                pushScreen(BraleVoScreen.Upload(UploadBraleVoArguments(externalEvent.uploadImagePaths, true, externalEvent.offerData)), NavigationType.FULL_SCREEN)
            }

            // Each back event is compared by equality and pops one screen, so backing out of
            // Upload returns to Gallery and then Camera one step at a time.
            externalEvent == CameraExternalEvent.CameraDidPressBack ||
                externalEvent == GalleryExternalEvent.OnBackPressed ||
                externalEvent == UploadBraleVoExternalEvent.UploadReceiptBackNavigation -> popLastScreen()

            // With navigateFromGallery true, three pops remove Upload, Gallery and Camera, which
            // the branches above pushed, and the rebate details show again. With it false, two
            // screens are popped.
            externalEvent is UploadBraleVoExternalEvent.UploadSuccessCtaGotItNavigation ->
                repeat(if (externalEvent.navigateFromGallery) 3 else 2) { popLastScreen() }

            // A closed upload error leaves by the same pop count as success.
            externalEvent is UploadBraleVoExternalEvent.UploadErrorCloseCtaNavigation ->
                repeat(if (externalEvent.navigateFromGallery) 3 else 2) { popLastScreen() }

            // Eight sign-up and sign-in events from the four screens are treated alike: the screen
            // they come from has no effect on the auth start event.
            externalEvent == CouponDetailsExternalEvent.DidClickSignUp ||
                externalEvent == CouponDetailsExternalEvent.DidClickSignIn ||
                externalEvent == CouponsListExternalEvent.DidClickSignUp ||
                externalEvent == CouponsListExternalEvent.DidClickSignIn ||
                externalEvent == RebatesListExternalEvent.DidClickSignUp ||
                externalEvent == RebatesListExternalEvent.DidClickSignIn ||
                externalEvent == CouponsAndRebatesListExternalEvent.DidClickSignUp ||
                externalEvent == CouponsAndRebatesListExternalEvent.DidClickSignIn
            -> {
                // False is passed as the second changeContext argument, as in the store-selection
                // branch.
                changeContext(
                    startEvent = authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
                    false,
                )
            }

            externalEvent is CouponDetailsExternalEvent.DidPressCashBackButton -> {
                // The feature flag carried by the event decides the route; both start events go to
                // the cashback provider registered in the constructor.
                if (externalEvent.ffCashOutMethodsEnabled) {
                    handleExternalEvent(CashbackNavigationStartEvent.StartCashOutMethodsUpdateMethods)
                } else {
                    handleExternalEvent(CashbackNavigationStartEvent.StartCashbackEmail)
                }
            }

            externalEvent is CouponsCategoryMenuExternalEvent.DidClickObbeTix -> {
                // Opens the same screen as DidPressCategoryButton and the StartObbeTix start
                // event.
                pushScreen(CouponScreen.ObbeTix(externalEvent.categoryId), NavigationType.FULL_SCREEN)
            }

            externalEvent is CouponsListExternalEvent.DidClickCoupon -> {
                // toMap on the attribute list keeps the last value for a repeated key.
                // storeLocatorEnabled is always true when a coupon is opened from a list.
                pushScreen(
                    CouponScreen.CouponDetails(
                        couponId = externalEvent.couponId,
                        screenAttributes = externalEvent.screenAttributes.list.toMap(),
                        storeLocatorEnabled = true,
                    ),
                    NavigationType.FULL_SCREEN,
                )
            }

            externalEvent is CouponsAndRebatesListExternalEvent.DidClickCoupon -> {
                // Does the same as the coupons-list click, so the combined list opens identical
                // coupon details.
                pushScreen(
                    CouponScreen.CouponDetails(
                        couponId = externalEvent.couponId,
                        screenAttributes = externalEvent.screenAttributes.list.toMap(),
                        storeLocatorEnabled = true,
                    ),
                    NavigationType.FULL_SCREEN,
                )
            }

            externalEvent is RebatesListExternalEvent.DidClickRebate -> {
                // Rebate attributes may be null, and then the details screen gets a null map
                // instead of an empty one.
                pushScreen(
                    CouponScreen.CashBackDetails(
                        rebateId = externalEvent.rebateId,
                        screenAttributes = externalEvent.screenAttributes?.list?.toMap(),
                        storeLocatorEnabled = true,
                    ),
                    NavigationType.FULL_SCREEN,
                )
            }

            externalEvent is CouponsAndRebatesListExternalEvent.DidClickRebate -> {
                // Does the same as the rebates-list click, including the null-safe attribute
                // conversion.
                pushScreen(
                    CouponScreen.CashBackDetails(
                        rebateId = externalEvent.rebateId,
                        screenAttributes = externalEvent.screenAttributes?.list?.toMap(),
                        storeLocatorEnabled = true,
                    ),
                    NavigationType.FULL_SCREEN,
                )
            }

            // All four empty-state buttons, including the combined list's screen-level event, open
            // the category screen with no category id.
            externalEvent is CouponsListExternalEvent.DidClickEmptyStateButton ||
                externalEvent is RebatesListExternalEvent.DidClickEmptyStateButton ||
                externalEvent is CouponsAndRebatesListScreenExternalEvent.DidClickEmptyStateButton ||
                externalEvent is CouponsAndRebatesListExternalEvent.DidClickEmptyStateButton
            -> {
                pushScreen(CouponScreen.ObbeTix(null), NavigationType.FULL_SCREEN)
            }

            externalEvent is CouponDetailsExternalEvent.DidClickProduct -> {
                // Only the product id is passed on; the products router is reached through the
                // StartProductDetails class registered in the constructor.
                handleExternalEvent(ProductsNavigationStartEvent.StartProductDetails(externalEvent.productId))
            }
        }
    }

    /**
     * A start event is only checked against handleOwnStartEvents, and its Boolean result is
     * ignored. Any other event used as a start event, such as a "view all" click, leads to no
     * navigation.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        handleOwnStartEvents(externalEvent)
    }

    /**
     * Results from child routers are ignored; this router takes no action when a child router
     * returns.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {
    }
}
