package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * Renders each SwiftlyVerticalList variant in turn; most appear twice, once with an optional flag
 * set and once without it, so both renderings can be compared.
 */
@Composable
internal fun verticalListLambda1() {
    // Empty variant carries a header and the empty-state message but no items.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Empty(
            header = SwiftlyHeadlineViewState.Simple(text = "Coupons"),
            emptyState = SwiftlyEmptyStateViewState(
                image = SemanticIcon.Basket,
                imageTint = SemanticColor.AccentsAccent,
                description = "No coupons this week, check back soon",
            ),
        ),
    )
    // Points enabled here; the next call leaves arePointsEnabled unset.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Challenges(
            header = SwiftlyHeadlineViewState.Simple(text = "Challenges"),
            items = List(size = 3) {
                // The builder returns the same sample each time, so all three entries are one
                // instance.
                activeChallengeSample
            },
            arePointsEnabled = true,
        ),
    )
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Challenges(
            header = SwiftlyHeadlineViewState.Simple(text = "Challenges"),
            items = List(size = 3) {
                activeChallengeSample
            },
        ),
    )
    // Horizontal scrolling on; the following call leaves shouldScrollHorizontally unset.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Coupons(
            header = SwiftlyHeadlineViewState.Simple(text = "Coupons"),
            items = List(size = 3) {
                availableCouponSample
            },
            style = SwiftlyVCouponCardStyle.BUTTON,
            shouldScrollHorizontally = true,
        ),
    )
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Coupons(
            header = SwiftlyHeadlineViewState.Simple(text = "Coupons"),
            items = List(size = 3) {
                availableCouponSample
            },
            style = SwiftlyVCouponCardStyle.BUTTON,
        ),
    )
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Products(
            header = SwiftlyHeadlineViewState.Simple(text = "Products"),
            items = List(size = 3) {
                productCardSample
            },
            shouldScrollHorizontally = true,
        ),
    )
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Products(
            header = SwiftlyHeadlineViewState.Simple(text = "Products"),
            items = List(size = 3) {
                productCardSample
            },
        ),
    )
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Rewards(
            header = SwiftlyHeadlineViewState.Simple(text = "Rewards"),
            items = List(size = 3) {
                rewardsSample
            },
            shouldScrollHorizontally = true,
        ),
    )
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Rewards(
            header = SwiftlyHeadlineViewState.Simple(text = "Rewards"),
            items = List(size = 3) {
                rewardsSample
            },
        ),
    )
    // Two of the three entries are the same object, so this list deliberately holds a duplicate.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Selection(
            header = SwiftlyHeadlineViewState.Simple(text = "Selection"),
            items = listOf(
                selectionSample,
                secondSelectionSample,
                secondSelectionSample,
            ),
        ),
    )
    // Same items without a header, showing the list with no headline.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Selection(
            items = listOf(
                selectionSample,
                secondSelectionSample,
                secondSelectionSample,
            ),
        ),
    )
    // Five items: two regular, lastShoppingListItemSample at index 2, then two more regular; the
    // header text is given as SemanticText.Raw rather than a plain String.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.ShoppingListItem(
            header = SwiftlyHeadlineViewState.Simple(
                text = SemanticText.Raw(value = "SwiftlyShoppingListItems"),
            ),
            items = List(size = 2) {
                shoppingListItemSample
            } + listOf(lastShoppingListItemSample) + List(2) {
                shoppingListItemSample
            },
        ),
    )
}
