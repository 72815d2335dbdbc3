/*
 * Lays out the coupons-and-rebates screen. If the screen state has an empty state, that fills the
 * area; only when it is absent are the rebates and coupons lists drawn from the list state. Both
 * lists share one vertically scrolling column, with rebates above coupons and each tagged for
 * tests. A gap goes between them only when both are present.
 */
package com.caltano.platform.compose.loyalty.coupons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.compose.loyalty.wallet.LoyaltyListEmptyState
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListScreenViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Shows the empty state when there is one, otherwise the rebates and coupons lists
 * in a scrollable column.
 *
 * @param screenState the [CouponsAndRebatesListScreenViewState] for the screen
 * @param listState the [CouponsAndRebatesListViewState] holding the lists of coupons and rebates
 */
@Composable
public fun CouponsAndRebatesGridScreen(
    screenState: CouponsAndRebatesListScreenViewState,
    listState: CouponsAndRebatesListViewState,
) {
    // The outer column is full width and centres its child horizontally, whichever branch is
    // shown.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // `also` returns its non-null receiver, so a present empty state skips the run block,
        // while a null one falls through to the lists; whether the empty state is present is all
        // that decides this, and the lists' contents are never checked.
        screenState.emptyStateViewState?.also { emptyStateViewState ->
            emptyStateViewState.LoyaltyListEmptyState()
        } ?: run {
            // The scroll state is remembered, so the scroll position survives recomposition while
            // this branch stays composed.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                listState.rebatesListViewState?.also {
                    SwiftlyVerticalList(
                        it,
                        Modifier.testTag(TestTag.RebateList),
                    )
                }

                // The spacer sits only between two lists, so with one list or none there is no
                // stray gap above or below.
                if (listState.rebatesListViewState != null && listState.couponsListViewState != null) Spacer(modifier = Modifier.size(SwiftlySpacing.listSpacing))

                listState.couponsListViewState?.also {
                    SwiftlyVerticalList(
                        it,
                        Modifier.testTag(TestTag.CouponList),
                    )
                }
            }
        }
    }
}
