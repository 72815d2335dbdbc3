package com.caltano.platform.domain.loyalty.rebates

import com.caltano.platform.domain.loyalty.models.rebates.RebateState

/** One caller's request for rebates; the batch fetches every category once and each caller keeps its own. */
data class AllRebatesByCategorySingleRequestArguments(
    val rebateStates: List<RebateState>,
    val categoryId: String?,
    val limit: Int?,
    val storeName: String?,
    val forceRefresh: Boolean,
)

/** The merged request: states, limit, store and refresh come from the first caller. */
data class AllRebatesByCategoryBatchedRequestArguments(
    val rebateStates: List<RebateState>,
    val limit: Int?,
    val storeName: String?,
    val forceRefresh: Boolean,
)
