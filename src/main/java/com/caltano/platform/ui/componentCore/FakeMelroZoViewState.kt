/*
 * Builds sample states for the MelroZo view, each combining a member card, an optional footer text
 * and a list of horizontal lists. The loaded samples reuse
 * FakeMemberCardViewState.barcodeMemberInstructions. They vary footerText (null or one fixed text)
 * and horizontalListViewStates (none, one, or three lists from FakeHorizontalListViewState). The
 * skeleton builds its own member card inline instead of reusing FakeMemberCardViewState.skeleton.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon
import java.util.UUID

object FakeMelroZoViewState {

    /**
     * This is the smallest loaded case: no footer text and an empty list of horizontal lists.
     */
    val card =
        SwiftlyMelroZoViewState(
            id = "Card",
            footerText = null,
            isSkeleton = false,
            memberCardViewState = FakeMemberCardViewState.barcodeMemberInstructions,
            horizontalListViewStates = emptyList(),
        )

    /**
     * Adds only the footer text. The same wording is repeated in all three footer samples, so an
     * edit to it must be made in each one.
     */
    val cardFooter =
        SwiftlyMelroZoViewState(
            id = "Card Footer",
            footerText =
                SemanticText.Raw(
                    "This is a SwiftlyText for retailers to add any additional loyalty redemption notes, or help content."
                ),
            isSkeleton = false,
            memberCardViewState = FakeMemberCardViewState.barcodeMemberInstructions,
            horizontalListViewStates = emptyList(),
        )

    /**
     * Passes three lists in the fixed order rewards, coupons, challenges; this is the order the
     * view receives them in.
     */
    val cardFooterMultipleLists =
        SwiftlyMelroZoViewState(
            id = "Card Footer MultipleLists",
            footerText =
                SemanticText.Raw(
                    "This is a SwiftlyText for retailers to add any additional loyalty redemption notes, or help content."
                ),
            isSkeleton = false,
            memberCardViewState = FakeMemberCardViewState.barcodeMemberInstructions,
            horizontalListViewStates =
                listOf(
                    FakeHorizontalListViewState.rewardsWithoutAd,
                    FakeHorizontalListViewState.couponsWithoutAd,
                    FakeHorizontalListViewState.challengesWithoutAd
                ),
        )

    val cardFooterSingleList =
        SwiftlyMelroZoViewState(
            id = "Card Footer Single List",
            footerText =
                SemanticText.Raw(
                    "This is a SwiftlyText for retailers to add any additional loyalty redemption notes, or help content."
                ),
            isSkeleton = false,
            memberCardViewState = FakeMemberCardViewState.barcodeMemberInstructions,
            horizontalListViewStates =
                listOf(FakeHorizontalListViewState.rewardsWithoutAd),
        )

    /**
     * Same as cardFooterSingleList but without the footer, so the two together show the effect of
     * footerText on a one-list layout.
     */
    val cardSingleList =
        SwiftlyMelroZoViewState(
            id = "Card Single List",
            footerText = null,
            isSkeleton = false,
            memberCardViewState = FakeMemberCardViewState.barcodeMemberInstructions,
            horizontalListViewStates =
                listOf(FakeHorizontalListViewState.rewardsWithoutAd),
        )

    /**
     * Differs from cardSingleList only in its id and its list sample,
     * rewardsWithoutAdWithSemanticImage.
     */
    val cardSingleListSemanticImages =
        SwiftlyMelroZoViewState(
            id = "Card Single List SemanticImages",
            footerText = null,
            isSkeleton = false,
            memberCardViewState = FakeMemberCardViewState.barcodeMemberInstructions,
            horizontalListViewStates =
                listOf(FakeHorizontalListViewState.rewardsWithoutAdWithSemanticImage),
        )

    /**
     * The inline member card matches FakeMemberCardViewState.skeleton field for field, except for
     * its id, which is a random UUID. UUID.randomUUID runs once, when the object is initialized,
     * so the id stays the same within a process but changes from run to run. isSkeleton is set to
     * true both here and on the inner card.
     */
    val skeleton =
        SwiftlyMelroZoViewState(
            id = "Skeleton",
            footerText = null,
            isSkeleton = true,
            memberCardViewState =
                SwiftlyMemberCardViewState(
                    id = UUID.randomUUID().toString(),
                    titleText = SemanticText.Raw("W".repeat(8)),
                    memberLabelText = null,
                    memberIdText = null,
                    instructionsText = null,
                    buttonContent =
                        SwiftlyButtonContent.IconWithText(
                            icon =
                                SwiftlyButtonIcon(
                                    icon = SemanticIcon.ZoomOut,
                                    orientation = SwiftlyIconOrientation.Trailing
                                ),
                            text = "view offers on my card"
                        ),
                    buttonAction = {},
                    barcodeViewState = SwiftlyBarcodeViewState(),
                    isSkeleton = true
                ),
            horizontalListViewStates = emptyList()
        )
}
