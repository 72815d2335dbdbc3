/*
 * Loads the coupon or rebate and, when enabled, its qualifying products in parallel, then applies
 * them through loadDataSuccess. It logs a details-view analytics event once per screen and returns
 * the data result.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.CashbackDetailsView
import com.caltano.platform.framework.log.CouponDetailsView
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun DefaultCouponDetailsViewModel.loadCouponData() = coroutineScope {
    // Load coupon/rebate and qualifying products in parallel
    val dataDeferred = if (modelState.isRebate) {
        async { loadRebateResult() }
    } else {
        async { loadCouponResult() }
    }
    // Products load only when the feature is enabled and an interactor exists. The interactor is
    // read into a local so the null check holds inside async.
    val productsDeferred = if (qualifyingProductsEnabled) {
        val interactor = productsInteractor
        if (interactor != null) {
            async { loadQualifyingProducts(interactor) }
        } else {
            null
        }
    } else {
        null
    }

    val dataResult = dataDeferred.await()
    // When the product load was skipped, products is null.
    val products = productsDeferred?.await()?.asSuccess()

    // loadDataSuccess runs only for a successful coupon or rebate result.
    val result = dataResult.doOnSuccess {
        loadDataSuccess(products)
    }

    // Log CouponDetailsView or CashbackDetailsView once per screen
    val couponId = modelState.couponId
    val displayedCoupon = modelState.couponDetails
    // The flag is set before logging, so the event fires once. Nothing is logged while
    // couponDetails is null, which leaves room for a later load to log it.
    if (modelState.detailViewTelemetryEventLogged.not() && displayedCoupon != null) {
        updateState { copy(detailViewTelemetryEventLogged = true) }

        val briveTecPageId = modelState.screenAttributes["briveTecPageId"] as String?

        val event: AnalyticsEvent = if (modelState.isRebate) {
            CashbackDetailsView(
                cashbackId = couponId,
                briveTecPageId = briveTecPageId,
                value = displayedCoupon.displayValue,
                brand = displayedCoupon.summary,
                itemList = displayedCoupon.description,
            )
        } else {
            CouponDetailsView(
                couponId = couponId,
                briveTecPageId = briveTecPageId,
            )
        }

        viewModelDependencies.analyticsLogger.logEvent(event)
    }

    // The data result is the value of the coroutineScope, whatever happened with telemetry.
    result
}
