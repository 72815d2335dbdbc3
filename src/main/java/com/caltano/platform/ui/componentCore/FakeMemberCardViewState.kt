package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon

/**
 * Member card samples switch greeting, the member id block, the title button and the barcode on or
 * off independently of each other.
 */
object FakeMemberCardViewState {
    /**
     * No greeting or title button. Shows the member id, the instructions and a default barcode.
     */
    val barcodeMemberInstructions =
        SwiftlyMemberCardViewState(
            key = "Barcode Member Instructions",
            greeting = null,
            memberIdLabel = SemanticText.Raw("Member ID"),
            memberId = SemanticText.Raw("555-555-5555"),
            instructions =
                SemanticText.Raw(
                    "Scan the barcode at checkout to apply all your saved offer to qualifying items in your cart."
                ),
            titleButton = null,
            titleButtonTapAction = {},
            barcode = SwiftlyBarcodeViewState(),
            isSkeleton = false
        )

    /**
     * Greeting, title button and barcode, with the member id label, id and instructions all null.
     */
    val titleBarcodeButton =
        SwiftlyMemberCardViewState(
            key = "Title Barcode Button",
            greeting = SemanticText.Raw("Hi, Sam Taylor!"),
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
            isSkeleton = false
        )

    /**
     * Everything except the barcode, which is null.
     */
    val titleMemberButton =
        SwiftlyMemberCardViewState(
            key = "Title Member Button",
            greeting = SemanticText.Raw("Hi, Sam Taylor!"),
            memberIdLabel = SemanticText.Raw("Member ID"),
            memberId = SemanticText.Raw("555-555-5555"),
            instructions =
                SemanticText.Raw(
                    "Scan the barcode at checkout to apply all your saved offer to qualifying items in your cart."
                ),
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
            barcode = null,
            isSkeleton = false
        )

    /**
     * Only the member id block and instructions. Greeting, title button and barcode are all null.
     */
    val memberInstruction =
        SwiftlyMemberCardViewState(
            key = "Member Instruction",
            greeting = null,
            memberIdLabel = SemanticText.Raw("Member ID"),
            memberId = SemanticText.Raw("555-555-5555"),
            instructions =
                SemanticText.Raw(
                    "Scan the barcode at checkout to apply all your saved offer to qualifying items in your cart."
                ),
            titleButton = null,
            titleButtonTapAction = {},
            barcode = null,
            isSkeleton = false
        )

    /**
     * The greeting is eight W characters ("WWWWWWWW"), a wide placeholder for the skeleton to size
     * against. The title button and barcode are still set while isSkeleton is true.
     */
    val skeleton =
        SwiftlyMemberCardViewState(
            key = "Skeleton",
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
        )
}
