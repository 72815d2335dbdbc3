/*
 * Lets a batcher answer many coupon-by-category callers with one fetch. mergeArgs folds their
 * single arguments into one batched argument set. extractData then takes each caller's share from
 * the shared outcome by filtering the coupon list on that caller's category.
 */
package com.caltano.platform.domain.loyalty.coupons

import com.caltano.platform.framework.batcher.BatchRequestMultiplexer
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

class DefaultAllCouponsByCategoryMultiplexer : BatchRequestMultiplexer<
    AllCouponsByCategoryBatchedRequestArguments,
    Outcome<CouponListInfo, Error>,
    AllCouponsByCategorySingleRequestArguments,
    Outcome<CouponListInfo, Error>,
> {
    // Each caller gets the coupons of its own category out of the batch; no category means all.
    override fun extractData(
        data: Outcome<CouponListInfo, Error>,
        arg: AllCouponsByCategorySingleRequestArguments
    ): Outcome<CouponListInfo, Error> =
        data.mapSuccess { info ->
            info.copy(coupons = info.coupons.filter { coupon -> arg.categoryId == null || coupon.couponCategories.any { it.id == arg.categoryId } })
        }

        /**
         * Limits and ordering are not merged across callers: both come only from the first
         * argument, and an empty list gives nulls and no category ids.
         */
        override fun mergeArgs(args: ArrayList<AllCouponsByCategorySingleRequestArguments>): AllCouponsByCategoryBatchedRequestArguments {
        // Null category ids are dropped, so ids a, null, b give [a, b]; the overall limit is
        // always null.
        return AllCouponsByCategoryBatchedRequestArguments(
            categoryIds = args.mapNotNullTo(ArrayList()){ (it as AllCouponsByCategorySingleRequestArguments).categoryId },
            limit = null,
            limitPerCategory = args.firstOrNull()?.let { it as AllCouponsByCategorySingleRequestArguments }.let { it?.limitPerCategory },
            selectedOrderingId = args.firstOrNull()?.let { it as AllCouponsByCategorySingleRequestArguments }?.selectedOrderingId,
        )
    }
}
