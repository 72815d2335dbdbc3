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
 * Turns one list event into exactly one navigation start event and hands it to the router.
 * DidPressSelectStore is the only case that sends nothing.
 */
internal fun CouponsAndRebatesListExternalEvent.handleCouponsAndRebatesListExternalEvent(
    router: BaseNavigationRouter<*>,
    authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) {
    when (this) {
        is CouponsAndRebatesListExternalEvent.DidClickViewAllCoupons -> {
            val couponEvent =
                when (((dataFetchParam as? CouponsAndRebatesListDataFetchMode.ByState)?.state)) {
                    // If the fetch mode is not ByState, the state is null and this branch runs.
                    // The category screen then opens with a null category id.
                    null, CouponsAndRebatesListState.AVAILABLE -> CouponNavigationStartEvent.StartObbeTix(
                        (dataFetchParam as? CouponsAndRebatesListDataFetchMode.ByState)?.categoryId,
                    )

                    CouponsAndRebatesListState.CLIPPED -> CouponNavigationStartEvent.StartClippedCoupons

                    CouponsAndRebatesListState.REDEEMED -> CouponNavigationStartEvent.StartRedeemedCoupons
                }

            router.handleExternalEvent(couponEvent)
        }

        is CouponsAndRebatesListExternalEvent.DidClickViewAllRebates -> {
            // This uses the same state mapping as the coupons branch above. Every outcome here is
            // a coupon start event, not a rebate one.
            val couponEvent =
                when (((dataFetchParam as? CouponsAndRebatesListDataFetchMode.ByState)?.state)) {
                    null, CouponsAndRebatesListState.AVAILABLE -> CouponNavigationStartEvent.StartObbeTix(
                        (dataFetchParam as? CouponsAndRebatesListDataFetchMode.ByState)?.categoryId,
                    )

                    CouponsAndRebatesListState.CLIPPED -> CouponNavigationStartEvent.StartClippedCoupons

                    CouponsAndRebatesListState.REDEEMED -> CouponNavigationStartEvent.StartRedeemedCoupons
                }

            router.handleExternalEvent(couponEvent)
        }

        is CouponsAndRebatesListExternalEvent.DidClickCoupon ->
            router.handleExternalEvent(
                CouponNavigationStartEvent.StartCouponDetails(
                    couponId = couponId,
                ),
            )

        is CouponsAndRebatesListExternalEvent.DidClickRebate ->
            router.handleExternalEvent(
                CouponNavigationStartEvent.StartRebateDetails(
                    rebateId = rebateId,
                ),
            )

        CouponsAndRebatesListExternalEvent.DidClickEmptyStateButton ->
            router.handleExternalEvent(
                CouponNavigationStartEvent.StartObbeTix(
                    selectedCategoryId = null,
                ),
            )

        // Sign-in and sign-up produce the same event. The factory is called with no arguments, so
        // nothing records which button was pressed.
        CouponsAndRebatesListExternalEvent.DidClickSignIn ->
            router.handleExternalEvent(
                authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
            )

        CouponsAndRebatesListExternalEvent.DidClickSignUp ->
            router.handleExternalEvent(
                authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod(),
            )

        // No navigation happens for this event.
        CouponsAndRebatesListExternalEvent.DidPressSelectStore -> Unit
    }
}

internal fun CouponsListExternalEvent.handleCouponsListExternalEvent(
    router: BaseNavigationRouter<*>,
    authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) {
    // Every branch sends one start event, except DidPressSelectStore.
    when (this) {
        is CouponsListExternalEvent.DidClickViewAll -> {
            val couponEvent =
                when (((dataFetchParam as? CouponsListDataFetchMode.ByState)?.state)) {
                    // A non-ByState fetch mode gives a null state. That opens the category screen
                    // with no category selected.
                    null, CouponsListState.AVAILABLE -> CouponNavigationStartEvent.StartObbeTix(
                        (dataFetchParam as? CouponsListDataFetchMode.ByState)?.categoryId,
                    )

                    CouponsListState.CLIPPED -> CouponNavigationStartEvent.StartClippedCoupons
                    CouponsListState.REDEEMED -> CouponNavigationStartEvent.StartRedeemedCoupons
                }

            router.handleExternalEvent(couponEvent)
        }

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
                couponId = couponId,
            ),
        )

        CouponsListExternalEvent.DidClickEmptyStateButton -> {
            router.handleExternalEvent(
                CouponNavigationStartEvent.StartObbeTix(
                    selectedCategoryId = null,
                ),
            )
        }

        is CouponsListExternalEvent.DidPressSelectStore -> Unit
    }
}

internal fun RebatesListExternalEvent.handleRebatesListExternalEvent(
    router: BaseNavigationRouter<*>,
    authNavigationStartEventFactory: AuthNavigationStartEventFactory,
) {
    // The when yields one event, which is sent once at the end. The CLIPPED and REDEEMED branches
    // send their own event and return early, so the router never gets two events.
    val couponEvent =
        when (this) {
            is RebatesListExternalEvent.DidClickViewAll -> {
                when (((dataFetchParam as? RebatesListDataFetchMode.ByState)?.state)) {
                    // A non-ByState fetch mode gives a null state and lands here. The category id
                    // is then null as well.
                    null, RebatesListState.AVAILABLE -> CouponNavigationStartEvent.StartObbeTix(
                        (dataFetchParam as? RebatesListDataFetchMode.ByState)?.categoryId,
                    )
                    RebatesListState.CLIPPED -> {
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
                // All three events share one auth start event built with no arguments.
                authNavigationStartEventFactory.createAuthNavigationStartEventWithAuthMethod()
            }

            is RebatesListExternalEvent.DidClickRebate -> {
                CouponNavigationStartEvent.StartRebateDetails(rebateId = rebateId)
            }

            RebatesListExternalEvent.DidClickEmptyStateButton -> {
                CouponNavigationStartEvent.StartObbeTix(selectedCategoryId = null)
            }

            is RebatesListExternalEvent.DidSelectCustomViewAll -> {
                // Any custom view-all target is ignored. It always opens the category screen with
                // no category selected.
                CouponNavigationStartEvent.StartObbeTix(selectedCategoryId = null)
            }
        }
    router.handleExternalEvent(couponEvent)
}

/**
 * Every coupon start event type that the handlers above emit is registered to the coupons
 * provider, and ad selections go to the ads provider. Auth start events are not registered here.
 */
internal fun BaseNavigationRouter<*>.registerCouponsAndRebatesListNavigationHandler(
    couponsNavigationRouterProvider: () -> BaseNavigationRouter<*>,
    adsNavigationRouterProvider: () -> BaseNavigationRouter<*>,
) {
    // Handlers are given providers rather than router instances.
    registerNavigationHandler(
        AdsExternalEvent.DidSelectAd::class,
        adsNavigationRouterProvider,
    )

    registerNavigationHandler(
        CouponNavigationStartEvent.StartClippedCoupons::class,
        couponsNavigationRouterProvider,
    )

    registerNavigationHandler(
        CouponNavigationStartEvent.StartRedeemedCoupons::class,
        couponsNavigationRouterProvider,
    )

    registerNavigationHandler(
        CouponNavigationStartEvent.StartObbeTix::class,
        couponsNavigationRouterProvider,
    )

    registerNavigationHandler(
        CouponNavigationStartEvent.StartCouponDetails::class,
        couponsNavigationRouterProvider,
    )

    registerNavigationHandler(
        CouponNavigationStartEvent.StartRebateDetails::class,
        couponsNavigationRouterProvider,
    )
}
