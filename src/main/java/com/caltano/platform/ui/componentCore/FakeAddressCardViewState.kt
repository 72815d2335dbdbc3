/*
 * Builds one sample address card for each card style, plus a skeleton card. The Active, Failed,
 * Inactive and Loading cards all reuse FakeAddressItemViewState.closedDirections, so reading any
 * of them first initializes that object. Only their ids, button content and style differ, and
 * every button click does nothing.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon

internal object FakeAddressCardViewState {

    val activeCard = SwiftlyAddressCardViewState(
        id = "Active",
        buttonContent = SwiftlyButtonContent.Text("Shop this store"),
        onButtonClick = {},
        style = SwiftlyAddressCardStyle.Active,
        addressItemViewState = FakeAddressItemViewState.closedDirections,
    )

    /**
     * Unlike the other styled cards, the button uses the IconWithText variant, with a leading
     * Refresh icon placed before its text.
     */
    val failedCard = SwiftlyAddressCardViewState(
        id = "Failed",
        buttonContent = SwiftlyButtonContent.IconWithText(
            icon =
                SwiftlyButtonIcon(
                    icon = SemanticIcon.Refresh,
                    orientation = SwiftlyIconOrientation.Leading,
                ),
            text = "Try Again",
        ),
        onButtonClick = {},
        style = SwiftlyAddressCardStyle.Failed,
        addressItemViewState = FakeAddressItemViewState.closedDirections,
    )

    val inactiveCard = SwiftlyAddressCardViewState(
        id = "Inactive",
        buttonContent = SwiftlyButtonContent.Text("My store"),
        onButtonClick = {},
        style = SwiftlyAddressCardStyle.Inactive,
        addressItemViewState = FakeAddressItemViewState.closedDirections,
    )

    /**
     * The button label is text that, as the string itself states, is not expected to show while
     * the button is loading.
     */
    val loadingCard = SwiftlyAddressCardViewState(
        id = "Loading",
        buttonContent = SwiftlyButtonContent.Text("Should not appear, button is loading"),
        onButtonClick = {},
        style = SwiftlyAddressCardStyle.Loading,
        addressItemViewState = FakeAddressItemViewState.closedDirections,
    )

    /**
     * No style is passed, so the constructor default applies. The card and its inner item both use
     * the id "Skeleton". The item's placeholder title and two-line address use 40 and 48
     * underscores, the same sizing as FakeAddressItemViewState.skeleton.
     */
    val skeletonCard = SwiftlyAddressCardViewState(
        id = "Skeleton",
        buttonContent = SwiftlyButtonContent.Text(""),
        onButtonClick = {},
        addressItemViewState = SwiftlyAddressItemViewState(
            id = "Skeleton",
            titleString = "_".repeat(40),
            itemStatus = null,
            addressString = "${"_".repeat(48)}\n${"_".repeat(48)}",
            style = null,
            skeleton = true,
        ),
        isSkeleton = true,
    )
}
