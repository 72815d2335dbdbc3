/*
 * Defines fixed sample states for the directions button, one for each mileage case. The id of each
 * sample states the mileage it passes, so the sample can be picked by its label and the label
 * checked against what the view displays.
 */
package com.caltano.platform.ui.componentCore

object FakeDirectionsButtonViewState {

    /**
     * Omits mileage, so the constructor default applies. This is the only sample that relies on
     * that default for mileage.
     */
    val noMileage = SwiftlyDirectionsButtonViewState(
        id = "No Mileage"
    )

    val oneDecimalPlace = SwiftlyDirectionsButtonViewState(
        id = "One Decimal Place (88.79)",
        mileage = 88.79f
    )

    val noDecimalPlace = SwiftlyDirectionsButtonViewState(
        id = "No Decimal Place (88.01)",
        mileage = 88.01f
    )

    val oneHundredMilesPlus = SwiftlyDirectionsButtonViewState(
        id = "One Hundred Miles Plus (101.9)",
        mileage = 101.9f
    )

    /**
     * 99.96 is just under 100, while oneHundredMilesPlus uses 101.9; how either value is rounded
     * or formatted is left to the code that renders the state.
     */
    val almostOneHundredMiles = SwiftlyDirectionsButtonViewState(
        id = "Almost One Hundred Miles (99.96)",
        mileage = 99.96f
    )

    /**
     * The only sample with skeleton set. It passes a no-op onButtonClicked.
     */
    val skeleton = SwiftlyDirectionsButtonViewState(
        id = "Skeleton",
        onButtonClicked = {},
        skeleton = true
    )
}
