package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.objects.ListOfPairs
import com.caltano.platform.objects.emptyListOfPairs

/**
 * Arguments for the Coupons List screen.
 *
 * This data class contains the arguments that configure the Coupons List screen,
 * including data fetching strategy and display mode.
 *
 * @param dataDisplayMode The display mode of the coupons list.
 * @param dataFetchMode The strategy for fetching coupons data.
 * @param headlineTitle Optional title to be displayed on the screen.
 * Defaults to null.
 * @param emptyStateConfig Configuration for the empty state of the list.
 * Defaults to the default [CouponsListEmptyStateConfig].
 * @param screenAttributes Additional attributes for the screen, held as a [ListOfPairs].
 * Defaults to an empty list.
 * @param shouldRefreshOnActive Whether the screen refreshes on active.
 * Defaults to false.
 * @param allCouponsShareStrategy The strategy for sharing coupons data.
 * Defaults to null.
 *
 * @see CouponsListDataFetchMode
 * @see CouponsListEmptyStateConfig
 * @see CouponsListDataDisplayMode
 */
data class CouponsListArguments(
  val dataDisplayMode: CouponsListDataDisplayMode,
  val dataFetchMode: CouponsListDataFetchMode,
  val headlineTitle: String? = null,
  val emptyStateConfig: CouponsListEmptyStateConfig = CouponsListEmptyStateConfig(),
  val screenAttributes: ListOfPairs<String, String> = emptyListOfPairs(),
  val shouldRefreshOnActive: Boolean = false,
  val allCouponsShareStrategy: ShareStrategy? = null,
) : Arguments
