package app.presentation.mappers

import com.caltano.platform.domain.loyalty.coupons.AllCouponsByCategorySingleRequestArguments
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentArguments
import com.caltano.platform.feature.products.presentation.interactivecontent.InteractiveContentModelState
import com.caltano.platform.feature.products.presentation.interactivecontent.InteractiveContentSource

/**
 * Variant 0 points the interactive content state at the source named by the arguments;
 * any other variant keeps only the coupons that belong to the requested category.
 */
class InteractiveContentAndCouponMapper(

    val argument: Any?,
    val variant: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (variant) {
            0 -> {
                // Both casts throw if the mapper is paired with the wrong input or argument type.
                val state = it as InteractiveContentModelState
                val rootArgs = argument as InteractiveContentArguments
                // The when has no else branch, so a new kind of InteractiveContentArguments stops
                // compiling here until it is handled. Other state fields are kept by copy.
                state.copy(
                    interactiveContentSource = when (rootArgs) {
                        is InteractiveContentArguments.ByIds -> InteractiveContentSource.ByIds(
                            landingPageIds = rootArgs.landingPageIds,
                        )

                        is InteractiveContentArguments.ByScreenName -> InteractiveContentSource.ByScreenName(
                            rootArgs.isEnabled,
                        )
                    },
                )
            }

            else -> {
                val allCoupons = it as CouponListInfo
                val arguments = argument as AllCouponsByCategorySingleRequestArguments
                // A coupon is kept when any of its categories matches the requested id. Coupons
                // with no categories are dropped, and an empty list gives an empty result.
                val filtered = allCoupons.coupons.filter { coupon ->
                    coupon.couponCategories.any { category -> category.id == arguments.categoryId }
                }
                // take(Int.MAX_VALUE) keeps every filtered coupon. The current and available orders
                // are carried over unchanged.
                CouponListInfo(filtered.take(Int.MAX_VALUE), allCoupons.currentOrder, allCoupons.availableOrders)
            }
        }
    }
}
