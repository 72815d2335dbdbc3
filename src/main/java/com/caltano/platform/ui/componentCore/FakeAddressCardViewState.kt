package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon

/**
 * Fixed sample address cards, one per button style. All share the same closed-with-directions
 * address item, so only the button content and style differ between them.
 */
internal object FakeAddressCardViewState {

    val activeCard = SwiftlyAddressCardViewState(
        stateId = "Active",
        buttonContent = SwiftlyButtonContent.Text("Shop this store"),
        tapLogAction = {},
        buttonStyle = SwiftlyAddressCardStyle.Active,
        addressItem = FakeAddressItemViewState.closedDirections,
    )

    val failedCard = SwiftlyAddressCardViewState(
        stateId = "Failed",
        buttonContent = SwiftlyButtonContent.IconWithText(
            icon =
                SwiftlyButtonIcon(
                    icon = SemanticIcon.Refresh,
                    orientation = SwiftlyIconOrientation.Leading,
                ),
            text = "Try Again",
        ),
        tapLogAction = {},
        buttonStyle = SwiftlyAddressCardStyle.Failed,
        addressItem = FakeAddressItemViewState.closedDirections,
    )

    val inactiveCard = SwiftlyAddressCardViewState(
        stateId = "Inactive",
        buttonContent = SwiftlyButtonContent.Text("My store"),
        tapLogAction = {},
        buttonStyle = SwiftlyAddressCardStyle.Inactive,
        addressItem = FakeAddressItemViewState.closedDirections,
    )

    /**
     * The label is set even though, as its own text says, it is not meant to show while loading.
     */
    val loadingCard = SwiftlyAddressCardViewState(
        stateId = "Loading",
        buttonContent = SwiftlyButtonContent.Text("Should not appear, button is loading"),
        tapLogAction = {},
        buttonStyle = SwiftlyAddressCardStyle.Loading,
        addressItem = FakeAddressItemViewState.closedDirections,
    )

    /**
     * The skeleton uses underscore runs for size: 40 for the title and two lines of 48 for the
     * address. No buttonStyle is passed, so the constructor default applies.
     */
    val skeletonCard = SwiftlyAddressCardViewState(
        stateId = "Skeleton",
        buttonContent = SwiftlyButtonContent.Text(""),
        tapLogAction = {},
        addressItem = SwiftlyAddressItemViewState(
            id = "Skeleton",
            title = "_".repeat(40),
            status = null,
            address = "${"_".repeat(48)}\n${"_".repeat(48)}",
            style = null,
            isSkeleton = true,
        ),
        isSkeleton = true,
    )
}
