/*
 * Emits twelve SwiftlyVerticalList calls in a fixed order: one Empty list, then Challenges,
 * Coupons, Products, Rewards and Selection lists shown twice each, and finally one
 * ShoppingListItem list. Every non-empty list is filled from shared sample values, so one sample
 * fills several slots. The function has no parameters or remembered state, so each composition
 * rebuilds the same view states. It adds no container of its own, so the caller decides how the
 * lists are arranged.
 */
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
 * Renders each SwiftlyVerticalList variant in turn; most appear twice.
 */
@Composable
internal fun verticalListSamples() {
    // Empty variant carries a header and the empty-state message but no items.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Empty(
            headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Coupons"),
            emptyViewState = SwiftlyEmptyStateViewState(
                icon = SemanticIcon.Basket,
                iconColor = SemanticColor.AccentsAccent,
                text = "No coupons this week, check back soon",
            ),
        ),
    )
    // List(size = 3) builds a read-only list of three entries, and ArrayList(...) copies it into a
    // mutable list, which is the form challengeCardViewStates receives here.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Challenges(
            headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Challenges"),
            challengeCardViewStates = ArrayList(List(size = 3) {
                // The builder returns the same sample each time, so all three entries are one
                // instance.
                activeChallengeSample
            }),
        ),
    )
    // This second Challenges list is built exactly like the first, so both render the same
    // content.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Challenges(
            headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Challenges"),
            challengeCardViewStates = ArrayList(List(size = 3) {
                activeChallengeSample
            }),
        ),
    )
    // Unlike Challenges, the coupons go in as the plain List with no ArrayList copy. couponStyle
    // BUTTON applies to all three cards.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Coupons(
            headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Coupons"),
            couponsViewState = List(size = 3) {
                // The builder runs for indices 0, 1 and 2 but ignores the index, so the list holds
                // availableCouponSample three times.
                availableCouponSample
            },
            couponStyle = SwiftlyVCouponCardStyle.BUTTON,
        ),
    )
    // This repeat of the Coupons list has the same headline, items and BUTTON style.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Coupons(
            headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Coupons"),
            couponsViewState = List(size = 3) {
                availableCouponSample
            },
            couponStyle = SwiftlyVCouponCardStyle.BUTTON,
        ),
    )
    // Products takes no style argument, only a headline and the item list.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Products(
            headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Products"),
            productsViewState = List(size = 3) {
                productCardSample
            },
        ),
    )
    // This repeat of the Products list is identical to the one above.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Products(
            headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Products"),
            productsViewState = List(size = 3) {
                productCardSample
            },
        ),
    )
    // Rewards has the same shape as Products: a headline plus three references to
    // rewardCardSample.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Rewards(
            headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Rewards"),
            rewardsViewState = List(size = 3) {
                rewardCardSample
            },
        ),
    )
    // This repeat of the Rewards list is identical to the one above.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Rewards(
            headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Rewards"),
            rewardsViewState = List(size = 3) {
                rewardCardSample
            },
        ),
    )
    // Two of the three entries are the same object, so this list deliberately holds a duplicate.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Selection(
            headlineViewState = SwiftlyHeadlineViewState.Simple(title = "Selection"),
            selectionViewStates = listOf(
                selectionSampleFirst,
                selectionSampleSecond,
                selectionSampleSecond,
            ),
        ),
    )
    // Same items without a header, showing the list with no headline.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.Selection(
            selectionViewStates = listOf(
                selectionSampleFirst,
                selectionSampleSecond,
                selectionSampleSecond,
            ),
        ),
    )
    // Five items: two regular, shoppingListSampleSecond at index 2, then two more regular; the
    // header text is given as SemanticText.Raw rather than a plain String.
    SwiftlyVerticalList(
        state = SwiftlyVerticalListViewState.ShoppingListItem(
            headlineViewState = SwiftlyHeadlineViewState.Simple(
                title = SemanticText.Raw(value = "SwiftlyShoppingListItems"),
            ),
            shoppingListItemViewStates = List(size = 2) {
                // List(size = 2) fills indices 0 and 1 with shoppingListSampleFirst. The +
                // operators then join the parts into a new list of 2 + 1 + 2 = 5 entries.
                shoppingListSampleFirst
            } + listOf(shoppingListSampleSecond) + List(2) {
                // List(2) is the same call as List(size = 2) and supplies positions 3 and 4 of the
                // joined list.
                shoppingListSampleFirst
            },
        ),
    )
}
