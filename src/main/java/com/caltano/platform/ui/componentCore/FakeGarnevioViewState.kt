/*
 * Builds sample Garnevio states. Eight regular states cover every combination of orientation
 * (Horizontal or Vertical), detail style (Info or Expiry) and vertical constraint (Hug or Fill).
 * Two Truncate states use long text, and one state is a skeleton. Each state is written out in
 * full with the constructor rather than copied from another, so a change to the shared title, icon
 * or image must be repeated in every state. All states except the skeleton use
 * FakeImageSource.semantic, a no-op onClick and showSkeleton = false.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon

@Suppress("SwallowedException", "TooManyFunctions")
internal object FakeGarnevioViewState {
    /**
     * The eight regular states share title, icon, image and detail text. Only the detail style,
     * orientation and vertical constraint vary, as each id names.
     */
    val horizontalInfoHug = SwiftlyGarnevioViewState(
        id = "Horizontal Info Hug",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        imageSource = FakeImageSource.semantic,
        detailStyle = SwiftlyGarnevioDetailStyle.Info(
            lines = listOf(
                SemanticText.Raw("7 clipped coupons"),
                SemanticText.Raw("6 added rewards"),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        onClick = {},
        showSkeleton = false,
    )

    /**
     * Same as horizontalInfoHug except that the vertical constraint is Fill.
     */
    val horizontalInfoFill = SwiftlyGarnevioViewState(
        id = "Horizontal Info Fill",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        imageSource = FakeImageSource.semantic,
        detailStyle = SwiftlyGarnevioDetailStyle.Info(
            lines = listOf(
                SemanticText.Raw("7 clipped coupons"),
                SemanticText.Raw("6 added rewards"),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Fill,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        onClick = {},
        showSkeleton = false,
    )

    /**
     * Vertical counterpart of horizontalInfoHug. Its Info detail keeps the same two lines, "7
     * clipped coupons" and "6 added rewards".
     */
    val verticalInfoHug = SwiftlyGarnevioViewState(
        id = "Vertical Info Hug",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        imageSource = FakeImageSource.semantic,
        detailStyle = SwiftlyGarnevioDetailStyle.Info(
            lines = listOf(
                SemanticText.Raw("7 clipped coupons"),
                SemanticText.Raw("6 added rewards"),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Vertical,
        onClick = {},
        showSkeleton = false,
    )

    /**
     * Differs from verticalInfoHug only in using the Fill constraint.
     */
    val verticalInfoFill = SwiftlyGarnevioViewState(
        id = "Vertical Info Fill",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        imageSource = FakeImageSource.semantic,
        detailStyle = SwiftlyGarnevioDetailStyle.Info(
            lines = listOf(
                SemanticText.Raw("7 clipped coupons"),
                SemanticText.Raw("6 added rewards"),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Fill,
        orientation = SwiftlyGarnevioOrientationStyle.Vertical,
        onClick = {},
        showSkeleton = false,
    )

    /**
     * The Expiry detail replaces the list of Info lines with a label and a separate warning text.
     * "$5" stays literal because a dollar sign followed by a digit does not start a Kotlin string
     * template.
     */
    val horizontalExpiryHug = SwiftlyGarnevioViewState(
        id = "Horizontal Expiry Hug",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        imageSource = FakeImageSource.semantic,
        detailStyle = SwiftlyGarnevioDetailStyle.Expiry(
            label = SemanticText.Raw("$5 expires on"),
            warning = SemanticText.Raw("07/24"),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        onClick = {},
        showSkeleton = false,
    )

    /**
     * Horizontal orientation with the Fill constraint. Its label and warning match
     * horizontalExpiryHug.
     */
    val horizontalExpiryFill = SwiftlyGarnevioViewState(
        id = "Horizontal Expiry Fill",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        imageSource = FakeImageSource.semantic,
        detailStyle = SwiftlyGarnevioDetailStyle.Expiry(
            label = SemanticText.Raw("$5 expires on"),
            warning = SemanticText.Raw("07/24"),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Fill,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        onClick = {},
        showSkeleton = false,
    )

    /**
     * All four Expiry states repeat the same label and warning, so changing the date text means
     * editing each of them.
     */
    val verticalExpiryHug = SwiftlyGarnevioViewState(
        id = "Vertical Expiry Hug",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        imageSource = FakeImageSource.semantic,
        detailStyle = SwiftlyGarnevioDetailStyle.Expiry(
            label = SemanticText.Raw("$5 expires on"),
            warning = SemanticText.Raw("07/24"),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Vertical,
        onClick = {},
        showSkeleton = false,
    )

    /**
     * Completes the grid of eight: vertical orientation, Expiry detail and Fill constraint.
     */
    val verticalExpiryFill = SwiftlyGarnevioViewState(
        id = "Vertical Expiry Fill",
        title = SemanticText.Raw("My Saved Offers"),
        icon = SemanticIcon.ArrowRight,
        imageSource = FakeImageSource.semantic,
        detailStyle = SwiftlyGarnevioDetailStyle.Expiry(
            label = SemanticText.Raw("$5 expires on"),
            warning = SemanticText.Raw("07/24"),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Fill,
        orientation = SwiftlyGarnevioOrientationStyle.Vertical,
        onClick = {},
        showSkeleton = false,
    )

    /**
     * Uses the Info detail with Hug. The title and both detail lines each append the same long
     * sentence to their regular text, so every text slot is far longer than in horizontalInfoHug.
     */
    val horizontalInfoHugTruncate = SwiftlyGarnevioViewState(
        id = "Horizontal Info Hug Truncate",
        title = SemanticText.Raw("My Saved Offers and a much longer string of text in the hope that it will need to wrap."),
        icon = SemanticIcon.ArrowRight,
        imageSource = FakeImageSource.semantic,
        detailStyle = SwiftlyGarnevioDetailStyle.Info(
            lines = listOf(
                SemanticText.Raw("7 clipped coupons and a much longer string of text in the hope that it will need to wrap."),
                SemanticText.Raw("6 added rewards and a much longer string of text in the hope that it will need to wrap."),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        onClick = {},
        showSkeleton = false,
    )

    /**
     * Vertical form of horizontalInfoHugTruncate with identical text. Both Truncate states use
     * only the Info detail with the Hug constraint.
     */
    val verticalInfoHugTruncate = SwiftlyGarnevioViewState(
        id = "Vertical Info Hug Truncate",
        title = SemanticText.Raw("My Saved Offers and a much longer string of text in the hope that it will need to wrap."),
        icon = SemanticIcon.ArrowRight,
        imageSource = FakeImageSource.semantic,
        detailStyle = SwiftlyGarnevioDetailStyle.Info(
            lines = listOf(
                SemanticText.Raw("7 clipped coupons and a much longer string of text in the hope that it will need to wrap."),
                SemanticText.Raw("6 added rewards and a much longer string of text in the hope that it will need to wrap."),
            ),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Vertical,
        onClick = {},
        showSkeleton = false,
    )

    /**
     * The only state with a null icon, image and onClick. Its title and its single Info line are
     * each eight "W" characters, one line fewer than the regular Info states have, and
     * showSkeleton is true.
     */
    val skeleton = SwiftlyGarnevioViewState(
        id = "Skeleton",
        title = SemanticText.Raw("W".repeat(8)),
        icon = null,
        imageSource = null,
        detailStyle = SwiftlyGarnevioDetailStyle.Info(
            lines = listOf(SemanticText.Raw("W".repeat(8))),
        ),
        verticalConstraintStyle = SwiftlyGarnevioVerticalConstraintStyle.Hug,
        orientation = SwiftlyGarnevioOrientationStyle.Horizontal,
        onClick = null,
        showSkeleton = true,
    )
}
