package com.caltano.platform.ui.componentCore

/**
 * Sample directions buttons. The distances sit near rounding edges: 88.79, 88.01, 99.96 just under
 * 100, and 101.9 just over it.
 */
object FakeDirectionsButtonViewState {

    /**
     * Leaves distance unset, so the constructor default is used.
     */
    val noMileage = SwiftlyDirectionsButtonViewState(
        label = "No Mileage"
    )

    val oneDecimalPlace = SwiftlyDirectionsButtonViewState(
        label = "One Decimal Place (88.79)",
        distance = 88.79f
    )

    val noDecimalPlace = SwiftlyDirectionsButtonViewState(
        label = "No Decimal Place (88.01)",
        distance = 88.01f
    )

    val oneHundredMilesPlus = SwiftlyDirectionsButtonViewState(
        label = "One Hundred Miles Plus (101.9)",
        distance = 101.9f
    )

    val almostOneHundredMiles = SwiftlyDirectionsButtonViewState(
        label = "Almost One Hundred Miles (99.96)",
        distance = 99.96f
    )

    /**
     * The only sample with isSkeleton set. It passes a no-op navToDetails.
     */
    val skeleton = SwiftlyDirectionsButtonViewState(
        label = "Skeleton",
        navToDetails = {},
        isSkeleton = true
    )
}
