/*
 * Holds the inputs that configure a coupons-and-rebates list screen, passed to its view model as
 * MVI arguments.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.objects.ListOfPairs
import com.caltano.platform.objects.emptyListOfPairs

/**
 * Only the display and fetch modes are required. The defaults give a standard empty state, no
 * custom headline, no screen attributes, no refresh on activation and no share strategy.
 */
data class CouponsAndRebatesListArguments(
    val dataDisplayMode: CouponsAndRebatesListDataDisplayMode,
    val dataFetchMode: CouponsAndRebatesListDataFetchMode,
    val emptyStateConfig: CouponsAndRebatesListEmptyStateConfig = CouponsAndRebatesListEmptyStateConfig(),
    val customHeadlineTitle: String? = null,
    val screenAttributes: ListOfPairs<String, String> = emptyListOfPairs(),
    val shouldRefreshOnActive: Boolean = false,
    val allCouponsAndRebatesShareStrategy: ShareStrategy? = null,
): Arguments
