package com.caltano.platform.domain.loyalty.coupons

import com.caltano.platform.framework.batcher.BatchRequestMultiplexer
import com.caltano.platform.framework.outcome.Outcome

class DefaultAllCouponsByCategoryMultiplexer : BatchRequestMultiplexer {
    override fun extractData(
        data: Any,
        arg: Any
    ): Outcome<AllCouponsByCategoryResponse> {
        // At runtime only the Outcome type is checked, not its type argument.
        val outcome = data as Outcome<AllCouponEntriesDetailsByCategoryMaybeNull>
        return outcome.mapSuccess { AllCouponsByCategoryResponse(it
        ) }
    }

        /**
         * Null category ids are dropped. Ordering and per-category limit come only from the first
         * argument, and both are null when args is empty.
         */
        override fun mergeArgs(args: ArrayList<Any>): Any {
        return AllCouponsByCategoryBatchedRequestArguments(
            categoryIds = args.mapNotNullTo(ArrayList()){ (it as AllCouponsByCategorySingleRequestArguments).categoryId },
            limit = null,
            limitPerCategory = args.firstOrNull()?.let { it as AllCouponsByCategorySingleRequestArguments }.let { it?.limitPerCategory },
            selectedOrderingId = args.firstOrNull()?.let { it as AllCouponsByCategorySingleRequestArguments }?.selectedOrderingId,
        )
    }
}
