/*
 * Turns clicks from the combined coupons-and-rebates list, the coupons list and the rebates list
 * into navigation start events and hands each one to a BaseNavigationRouter. In each handler,
 * "view all" clicks read an optional ByState fetch mode to choose between the StartObbeTix,
 * clipped-coupons and redeemed-coupons destinations. Item clicks open detail screens, and sign-in
 * or sign-up clicks get their event from the auth factory. The register function maps the ads
 * selection event and each coupon start event class that these handlers send to a router provider.
 */
package com.caltano.platform.ui.loyalty.wallet.navigation.coupon

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListState
import com.caltano.platform.ui.loyalty.coupons.CouponsListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListExternalEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListState
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.RebatesListState

/**
 * Handles one combined-list event per call. Each branch sends at most one event to the router, and
 * DidPressSelectStore sends none.
 */
internal fun handleCouponsAndRebatesListExternalEvent(
    externalEvent: CouponsAndRebatesListExternalEvent,
    router: BaseNavigationRouter,
    authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) {
    when (externalEvent) {
        is CouponsAndRebatesListExternalEvent.DidClickViewAllCoupons -> {
            // The safe cast gives null when dataFetchParam is not ByState, so the null branch also
            // covers every other fetch mode. In that case categoryId is null too.
            val couponEvent =
                when (((externalEvent.dataFetchParam as? CouponsAndRebatesListDataFetchMode.ByState)?.state)) {
                    // Example: ByState with state UNCLAIMED and categoryId 7 gives
                    // StartObbeTix(7). A non-ByState mode gives StartObbeTix(null).
                    null, CouponsAndRebatesListState.UNCLAIMED -> CouponNavigationStartEvent.StartObbeTix(
                        (externalEvent.dataFetchParam as? CouponsAndRebatesListDataFetchMode.ByState)?.categoryId,
                    )

                    CouponsAndRebatesListState.CLAIMED -> CouponNavigationStartEvent.StartClippedCoupons

                    CouponsAndRebatesListState.REDEEMED -> CouponNavigationStartEvent.StartRedeemedCoupons
                }

            router.handleExternalEvent(couponEvent)
        }

        is CouponsAndRebatesListExternalEvent.DidClickViewAllRebates -> {
            // The rebates view-all click maps through the same three coupon destinations as the
            // coupons view-all branch above, with identical state handling.
            val couponEvent =
                when (((externalEvent.dataFetchParam as? CouponsAndRebatesListDataFetchMode.ByState)?.state)) {
                    null, CouponsAndRebatesListState.UNCLAIMED -> CouponNavigationStartEvent.StartObbeTix(
                        (externalEvent.dataFetchParam as? CouponsAndRebatesListDataFetchMode.ByState)?.categoryId,
                    )

                    CouponsAndRebatesListState.CLAIMED -> CouponNavigationStartEvent.StartClippedCoupons

                    CouponsAndRebatesListState.REDEEMED -> CouponNavigationStartEvent.StartRedeemedCoupons
                }

            router.handleExternalEvent(couponEvent)
        }

        is CouponsAndRebatesListExternalEvent.DidClickCoupon ->
            router.handleExternalEvent(
                CouponNavigationStartEvent.StartCouponDetails(
                    couponId = externalEvent.couponId,
                ),
            )

        is CouponsAndRebatesListExternalEvent.DidClickRebate ->
            router.handleExternalEvent(
                CouponNavigationStartEvent.StartRebateDetails(
                    rebateId = externalEvent.rebateId,
                ),
            )

        // The empty-state button always opens StartObbeTix with no category, whatever fetch mode
        // the list used.
        CouponsAndRebatesListExternalEvent.DidClickEmptyStateButton ->
            router.handleExternalEvent(
                CouponNavigationStartEvent.StartObbeTix(
                    categoryId = null,
                ),
            )

        // Sign-in and sign-up call the same no-argument factory method, so the router gets the
        // same kind of event for both clicks.
        CouponsAndRebatesListExternalEvent.DidClickSignIn ->
            router.handleExternalEvent(
                authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
            )

        CouponsAndRebatesListExternalEvent.DidClickSignUp ->
            router.handleExternalEvent(
                authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
            )

        // Choosing a store triggers no navigation from this handler.
        CouponsAndRebatesListExternalEvent.DidPressSelectStore -> Unit
    }
}

/**
 * Coupons-only variant of the combined handler. It uses CouponsListDataFetchMode and
 * CouponsListState but maps them to the same destinations.
 */
internal fun handleCouponsListExternalEvent(
    externalEvent: CouponsListExternalEvent,
    router: BaseNavigationRouter,
    authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) {
    when (externalEvent) {
        is CouponsListExternalEvent.DidClickViewAll -> {
            // Example: ByState with state CLAIMED gives StartClippedCoupons and ignores
            // categoryId. State REDEEMED gives StartRedeemedCoupons.
            val couponEvent =
                when (((externalEvent.dataFetchParam as? CouponsListDataFetchMode.ByState)?.state)) {
                    null, CouponsListState.UNCLAIMED -> CouponNavigationStartEvent.StartObbeTix(
                        (externalEvent.dataFetchParam as? CouponsListDataFetchMode.ByState)?.categoryId,
                    )

                    CouponsListState.CLAIMED -> CouponNavigationStartEvent.StartClippedCoupons
                    CouponsListState.REDEEMED -> CouponNavigationStartEvent.StartRedeemedCoupons
                }

            router.handleExternalEvent(couponEvent)
        }

        // Both sign-up and sign-in go through the auth factory and never through a coupon event.
        CouponsListExternalEvent.DidClickSignUp -> {
            router.handleExternalEvent(
                authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
            )
        }

        CouponsListExternalEvent.DidClickSignIn -> {
            router.handleExternalEvent(
                authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
            )
        }

        is CouponsListExternalEvent.DidClickCoupon -> router.handleExternalEvent(
            CouponNavigationStartEvent.StartCouponDetails(
                couponId = externalEvent.couponId,
            ),
        )

        // As in the combined list, the empty-state button sends StartObbeTix with a null category.
        CouponsListExternalEvent.DidClickEmptyStateButton -> {
            router.handleExternalEvent(
                CouponNavigationStartEvent.StartObbeTix(
                    categoryId = null,
                ),
            )
        }

        is CouponsListExternalEvent.DidPressSelectStore -> Unit
    }
}

/**
 * Unlike the two handlers above, this one computes a single event value and sends it once at the
 * end. The only exceptions are the CLAIMED and REDEEMED view-all cases.
 */
internal fun handleRebatesListExternalEvent(
    externalEvent: RebatesListExternalEvent,
    router: BaseNavigationRouter,
    authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) {
    // The when yields one event, which is sent once at the end. The CLAIMED and REDEEMED branches
    // send their own event and return early, so the router never gets two events.
    val couponEvent =
        when (externalEvent) {
            is RebatesListExternalEvent.DidClickViewAll -> {
                // This nested when is the outer branch's value only for the null and UNCLAIMED
                // cases. The other two branches never produce a value because they return.
                when (((externalEvent.dataFetchParam as? RebatesListDataFetchMode.ByState)?.state)) {
                    null, RebatesListState.UNCLAIMED -> CouponNavigationStartEvent.StartObbeTix(
                        (externalEvent.dataFetchParam as? RebatesListDataFetchMode.ByState)?.categoryId,
                    )
                    // The early return skips the final send at the bottom, so StartClippedCoupons
                    // is the only event dispatched for this click.
                    RebatesListState.CLAIMED -> {
                        router.handleExternalEvent(CouponNavigationStartEvent.StartClippedCoupons)
                        return
                    }

                    RebatesListState.REDEEMED -> {
                        router.handleExternalEvent(CouponNavigationStartEvent.StartRedeemedCoupons)
                        return
                    }
                }
            }

            is RebatesListExternalEvent.AuthorizationRequired,
            is RebatesListExternalEvent.DidClickSignUp,
            is RebatesListExternalEvent.DidClickSignIn,
            -> {
                // An AuthorizationRequired event, a sign-up click and a sign-in click all produce
                // the same factory-built auth start event.
                authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod()
            }

            is RebatesListExternalEvent.DidClickRebate -> {
                CouponNavigationStartEvent.StartRebateDetails(rebateId = externalEvent.rebateId)
            }

            // The empty-state button and the custom view-all below both drop any category and
            // produce StartObbeTix(null).
            RebatesListExternalEvent.DidClickEmptyStateButton -> {
                CouponNavigationStartEvent.StartObbeTix(categoryId = null)
            }

            is RebatesListExternalEvent.DidSelectCustomViewAll -> {
                CouponNavigationStartEvent.StartObbeTix(categoryId = null)
            }
        }
    // Reached for every event except the CLAIMED and REDEEMED view-all cases, which already
    // returned.
    router.handleExternalEvent(couponEvent)
}

/**
 * Registers, on the given router, which provider serves each event class. Because of the
 * expression body with `with`, the function's return value is whatever the last
 * registerNavigationHandler call returns.
 */
internal fun registerCouponsAndRebatesListNavigationHandler(
    baseNavigationRouter: BaseNavigationRouter,
    couponNavigationRouterProvider: () -> BaseNavigationRouter,
    adsNavigationRouterProvider: () -> BaseNavigationRouter,
) = with(baseNavigationRouter) {
    // Ad selections go to the ads provider. Every coupon and rebate start event below goes to the
    // coupon provider.
    registerNavigationHandler(
        AdsExternalEvent.DidSelectAd::class,
        adsNavigationRouterProvider,
    )

    // The routers are passed as provider functions rather than instances, so this function never
    // constructs a router itself.
    registerNavigationHandler(
        CouponNavigationStartEvent.StartClippedCoupons::class,
        couponNavigationRouterProvider,
    )

    registerNavigationHandler(
        CouponNavigationStartEvent.StartRedeemedCoupons::class,
        couponNavigationRouterProvider,
    )

    registerNavigationHandler(
        CouponNavigationStartEvent.StartObbeTix::class,
        couponNavigationRouterProvider,
    )

    registerNavigationHandler(
        CouponNavigationStartEvent.StartCouponDetails::class,
        couponNavigationRouterProvider,
    )

    // Rebate details are also served by the coupon router provider. This provider covers all five
    // CouponNavigationStartEvent classes that the handlers above send.
    registerNavigationHandler(
        CouponNavigationStartEvent.StartRebateDetails::class,
        couponNavigationRouterProvider,
    )
}
