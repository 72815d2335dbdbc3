package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon
import java.util.UUID

/**
 * Member sheet samples vary footerText and the number of horizontal lists (0, 1 or 3). Every
 * loaded sample reuses the barcodeMemberInstructions card.
 */
object FakeMelroZoViewState {

    val card =
        SwiftlyMelroZoViewState(
            label = "Card",
            footerText = null,
            isSkeleton = false,
            memberCard = FakeMemberCardViewState.barcodeMemberInstructions,
            memberCardHorizontalListSwiftlyListViewStates = emptyList(),
        )

    val cardFooter =
        SwiftlyMelroZoViewState(
            label = "Card Footer",
            footerText =
                SemanticText.Raw(
                    "This is a SwiftlyText for retailers to add any additional loyalty redemption notes, or help content."
                ),
            isSkeleton = false,
            memberCard = FakeMemberCardViewState.barcodeMemberInstructions,
            memberCardHorizontalListSwiftlyListViewStates = emptyList(),
        )

    /**
     * Three lists, in the order rewards, coupons, challenges.
     */
    val cardFooterMultipleLists =
        SwiftlyMelroZoViewState(
            label = "Card Footer MultipleLists",
            footerText =
                SemanticText.Raw(
                    "This is a SwiftlyText for retailers to add any additional loyalty redemption notes, or help content."
                ),
            isSkeleton = false,
            memberCard = FakeMemberCardViewState.barcodeMemberInstructions,
            memberCardHorizontalListSwiftlyListViewStates =
                listOf(
                    FakeHorizontalListViewState.rewardsNoAd,
                    FakeHorizontalListViewState.couponsNoAd,
                    FakeHorizontalListViewState.challengesNoAd
                ),
        )

    /**
     * Same as cardFooter but with the single rewards list.
     */
    val cardFooterSingleList =
        SwiftlyMelroZoViewState(
            label = "Card Footer Single List",
            footerText =
                SemanticText.Raw(
                    "This is a SwiftlyText for retailers to add any additional loyalty redemption notes, or help content."
                ),
            isSkeleton = false,
            memberCard = FakeMemberCardViewState.barcodeMemberInstructions,
            memberCardHorizontalListSwiftlyListViewStates =
                listOf(FakeHorizontalListViewState.rewardsNoAd),
        )

    val cardSingleList =
        SwiftlyMelroZoViewState(
            label = "Card Single List",
            footerText = null,
            isSkeleton = false,
            memberCard = FakeMemberCardViewState.barcodeMemberInstructions,
            memberCardHorizontalListSwiftlyListViewStates =
                listOf(FakeHorizontalListViewState.rewardsNoAd),
        )

    /**
     * Same as cardSingleList, except the list uses semantic images instead of remote ones.
     */
    val cardSingleListSemanticImages =
        SwiftlyMelroZoViewState(
            label = "Card Single List SemanticImages",
            footerText = null,
            isSkeleton = false,
            memberCard = FakeMemberCardViewState.barcodeMemberInstructions,
            memberCardHorizontalListSwiftlyListViewStates =
                listOf(FakeHorizontalListViewState.rewardsNoAdSemanticImage),
        )

    /**
     * The card matches FakeMemberCardViewState.skeleton except for its key. randomUUID runs once
     * when this object initializes, so the key stays fixed for the life of the process but changes
     * on every run.
     */
    val skeleton =
        SwiftlyMelroZoViewState(
            label = "Skeleton",
            footerText = null,
            isSkeleton = true,
            memberCard =
                SwiftlyMemberCardViewState(
                    key = UUID.randomUUID().toString(),
                    greeting = SemanticText.Raw("W".repeat(8)),
                    memberIdLabel = null,
                    memberId = null,
                    instructions = null,
                    titleButton =
                        SwiftlyButtonContent.IconWithText(
                            icon =
                                SwiftlyButtonIcon(
                                    icon = SemanticIcon.ZoomOut,
                                    orientation = SwiftlyIconOrientation.Trailing
                                ),
                            text = "view offers on my card"
                        ),
                    titleButtonTapAction = {},
                    barcode = SwiftlyBarcodeViewState(),
                    isSkeleton = true
                ),
            memberCardHorizontalListSwiftlyListViewStates = emptyList()
        )
}
