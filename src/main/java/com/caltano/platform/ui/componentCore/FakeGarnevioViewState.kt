package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon

/**
 * Sample chiclets that cover both detail styles (Info, Expiry), both orientations and both
 * vertical constraints, plus long-text and skeleton cases.
 */
@Suppress("SwallowedException", "TooManyFunctions")
internal object FakeGarnevioViewState {
    /**
     * The eight regular states share title, icon, image and detail text. Only the detail style,
     * orientation and vertical constraint vary, as each stateId names.
     */
    val horizontalInfoHug = SwiftlyGarnevioViewState(
        stateId = "Horizontal Info Hug",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        image = FakeImageSource.semantic,
        detail = SwiftlyGarnevioDetailStyle.Info(
            items = listOf(
                SemanticText.Raw("7 clipped coupons"),
                SemanticText.Raw("6 added rewards"),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        action = {},
        isSkeleton = false,
    )

    /**
     * Differs from horizontalInfoHug only in verticalConstraintStyle.
     */
    val horizontalInfoFill = SwiftlyGarnevioViewState(
        stateId = "Horizontal Info Fill",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        image = FakeImageSource.semantic,
        detail = SwiftlyGarnevioDetailStyle.Info(
            items = listOf(
                SemanticText.Raw("7 clipped coupons"),
                SemanticText.Raw("6 added rewards"),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Fill,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        action = {},
        isSkeleton = false,
    )

    /**
     * Differs from horizontalInfoHug only in orientation.
     */
    val verticalInfoHug = SwiftlyGarnevioViewState(
        stateId = "Vertical Info Hug",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        image = FakeImageSource.semantic,
        detail = SwiftlyGarnevioDetailStyle.Info(
            items = listOf(
                SemanticText.Raw("7 clipped coupons"),
                SemanticText.Raw("6 added rewards"),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Vertical,
        action = {},
        isSkeleton = false,
    )

    val verticalInfoFill = SwiftlyGarnevioViewState(
        stateId = "Vertical Info Fill",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        image = FakeImageSource.semantic,
        detail = SwiftlyGarnevioDetailStyle.Info(
            items = listOf(
                SemanticText.Raw("7 clipped coupons"),
                SemanticText.Raw("6 added rewards"),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Fill,
        orientation = SwiftlyGarnevioOrientationStyle.Vertical,
        action = {},
        isSkeleton = false,
    )

    /**
     * The Expiry detail replaces the item list with a label and a date, both raw text. The "$5" is
     * literal text because "$" followed by a digit does not start a Kotlin template.
     */
    val horizontalExpiryHug = SwiftlyGarnevioViewState(
        stateId = "Horizontal Expiry Hug",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        image = FakeImageSource.semantic,
        detail = SwiftlyGarnevioDetailStyle.Expiry(
            label = SemanticText.Raw("$5 expires on"),
            date = SemanticText.Raw("07/24"),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        action = {},
        isSkeleton = false,
    )

    val horizontalExpiryFill = SwiftlyGarnevioViewState(
        stateId = "Horizontal Expiry Fill",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        image = FakeImageSource.semantic,
        detail = SwiftlyGarnevioDetailStyle.Expiry(
            label = SemanticText.Raw("$5 expires on"),
            date = SemanticText.Raw("07/24"),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Fill,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        action = {},
        isSkeleton = false,
    )

    val verticalExpiryHug = SwiftlyGarnevioViewState(
        stateId = "Vertical Expiry Hug",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        image = FakeImageSource.semantic,
        detail = SwiftlyGarnevioDetailStyle.Expiry(
            label = SemanticText.Raw("$5 expires on"),
            date = SemanticText.Raw("07/24"),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Vertical,
        action = {},
        isSkeleton = false,
    )

    val verticalExpiryFill = SwiftlyGarnevioViewState(
        stateId = "Vertical Expiry Fill",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        image = FakeImageSource.semantic,
        detail = SwiftlyGarnevioDetailStyle.Expiry(
            label = SemanticText.Raw("$5 expires on"),
            date = SemanticText.Raw("07/24"),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Fill,
        orientation = SwiftlyGarnevioOrientationStyle.Vertical,
        action = {},
        isSkeleton = false,
    )

    /**
     * The title and both detail items are long enough to overflow a single line, which exercises
     * wrapping and truncation in the horizontal hug layout.
     */
    val horizontalInfoHugTruncate = SwiftlyGarnevioViewState(
        stateId = "Horizontal Info Hug Truncate",
        title = SemanticText.Raw("My Saved Offers and a much longer string of text in the hope that it will need to wrap."),
        icon = SemanticIcon.ArrowRight,
        image = FakeImageSource.semantic,
        detail = SwiftlyGarnevioDetailStyle.Info(
            items = listOf(
                SemanticText.Raw("7 clipped coupons and a much longer string of text in the hope that it will need to wrap."),
                SemanticText.Raw("6 added rewards and a much longer string of text in the hope that it will need to wrap."),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        action = {},
        isSkeleton = false,
    )

    /**
     * Uses the same long text as horizontalInfoHugTruncate, in vertical orientation.
     */
    val verticalInfoHugTruncate = SwiftlyGarnevioViewState(
        stateId = "Horizontal Info Hug Truncate",
        title = SemanticText.Raw("My Saved Offers and a much longer string of text in the hope that it will need to wrap."),
        icon = SemanticIcon.ArrowRight,
        image = FakeImageSource.semantic,
        detail = SwiftlyGarnevioDetailStyle.Info(
            items = listOf(
                SemanticText.Raw("7 clipped coupons and a much longer string of text in the hope that it will need to wrap."),
                SemanticText.Raw("6 added rewards and a much longer string of text in the hope that it will need to wrap."),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Vertical,
        action = {},
        isSkeleton = false,
    )

    /**
     * The skeleton has no icon, image or action. Eight "W" characters size the title and a single
     * detail line.
     */
    val skeleton = SwiftlyGarnevioViewState(
        stateId = "Skeleton",
        title = SemanticText.Raw("W".repeat(8)),
        icon = null,
        image = null,
        detail = SwiftlyGarnevioDetailStyle.Info(
            items = listOf(SemanticText.Raw("W".repeat(8))),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        action = null,
        isSkeleton = true,
    )
}
