/*
 * Splits one batched rebate fetch among the callers waiting on it: mergeArgs builds the single
 * request, and extractData cuts each caller's share from the shared outcome.
 */
package com.caltano.platform.domain.loyalty.rebates

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.framework.batcher.BatchRequestMultiplexer
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

class DefaultAllRebatesByCategoryMultiplexer : BatchRequestMultiplexer<
    AllRebatesByCategoryBatchedRequestArguments,
    Outcome<List<Rebate>, Error>,
    AllRebatesByCategorySingleRequestArguments,
    Outcome<List<Rebate>, Error>,
> {
    // Each caller gets the rebates of its own category out of the batch; no category means all.
    override fun extractData(
        data: Outcome<List<Rebate>, Error>,
        arg: AllRebatesByCategorySingleRequestArguments,
    ): Outcome<List<Rebate>, Error> =
        data.mapSuccess { rebates -> rebates.filter { arg.categoryId == null || it.category?.id == arg.categoryId } }

    override fun mergeArgs(args: ArrayList<AllRebatesByCategorySingleRequestArguments>): AllRebatesByCategoryBatchedRequestArguments {
        // first() throws on an empty list, so the batcher must pass at least one caller.
        val first = args.first()
        // A refresh asked by any caller refreshes the whole batch: callers asking false, true and
        // false give true.
        return AllRebatesByCategoryBatchedRequestArguments(first.rebateStates, first.limit, first.storeName, args.any { it.forceRefresh })
    }
}
