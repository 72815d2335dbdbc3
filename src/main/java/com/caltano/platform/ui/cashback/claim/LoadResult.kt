/*
 * Bundles what a claim load yields: an optional rebate plus the shopper account.
 */
package com.caltano.platform.ui.cashback.claim

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.loyalty.models.rebates.Rebate

internal data class LoadResult(
    val rebate: Rebate?,
    val shopperAccount: ShopperAccount,
)
