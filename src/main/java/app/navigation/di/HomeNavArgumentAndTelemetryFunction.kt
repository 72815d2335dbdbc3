/*
 * Builds small closures for home navigation and screen state: a string navigation-argument setup
 * defaulting to the start event's telemetry, and pure reducers that return updated copies of
 * coupon and all-products states.
 */
package app.navigation.di

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.flyers.presentation.allproducts.ViewAllProductsModelState
import com.caltano.platform.ui.home.presentation.api.navigation.HomeFullScreenStartEvent
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState

/**
 * The default is read from startEvent each time the returned builder is applied.
 */
fun telemetryNavArgument(startEvent: HomeFullScreenStartEvent): NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = startEvent.telemetry
}

// Moves the coupon id out of the pending set and into the clipped set
fun moveCouponId(couponId: String): (CouponsListModelState) -> CouponsListModelState = {
    it.copy(
        pendingCouponIds = it.pendingCouponIds - couponId,
        clippedCouponIds = it.clippedCouponIds + couponId
    )
}

/**
 * Replaces the product list wholesale with the component's products; every other state field keeps
 * its value.
 */
fun showAllProducts(component: ProductComponentViewState<*>): (ViewAllProductsModelState) -> ViewAllProductsModelState = { state ->
    state.copy(products = component.products)
}
