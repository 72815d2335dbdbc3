/*
 * Provides member card samples that switch the title, member id, instructions, button and barcode
 * on and off. barcodeMemberInstructions and memberInstruction differ only in their id and in
 * whether a barcode state is given. titleBarcodeButton and titleMemberButton both carry the title
 * and the button; the second adds the member id and instructions but drops the barcode. Each
 * sample passes a no-op buttonAction, including the ones whose buttonContent is null.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon

object FakeMemberCardViewState {
    /**
     * Every loaded sample in FakeMelroZoViewState uses this card, so changes here show up in all
     * of them. Its barcode comes from SwiftlyBarcodeViewState's defaults, since it is built with
     * no arguments.
     */
    val barcodeMemberInstructions =
        SwiftlyMemberCardViewState(
            id = "Barcode Member Instructions",
            titleText = null,
            memberLabelText = SemanticText.Raw("Member ID"),
            memberIdText = SemanticText.Raw("555-555-5555"),
            instructionsText =
                SemanticText.Raw(
                    "Scan the barcode at checkout to apply all your saved offer to qualifying items in your cart."
                ),
            buttonContent = null,
            buttonAction = {},
            barcodeViewState = SwiftlyBarcodeViewState(),
            isSkeleton = false
        )

    /**
     * Has the title, button and barcode, but no member label, member id or instructions.
     */
    val titleBarcodeButton =
        SwiftlyMemberCardViewState(
            id = "Title Barcode Button",
            titleText = SemanticText.Raw("Hi, Sam Taylor!"),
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
            isSkeleton = false
        )

    /**
     * Sets every text and the button but passes barcodeViewState = null. It is one of the two
     * samples with no barcode.
     */
    val titleMemberButton =
        SwiftlyMemberCardViewState(
            id = "Title Member Button",
            titleText = SemanticText.Raw("Hi, Sam Taylor!"),
            memberLabelText = SemanticText.Raw("Member ID"),
            memberIdText = SemanticText.Raw("555-555-5555"),
            instructionsText =
                SemanticText.Raw(
                    "Scan the barcode at checkout to apply all your saved offer to qualifying items in your cart."
                ),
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
            barcodeViewState = null,
            isSkeleton = false
        )

    /**
     * Shows the member id and instructions only: no title, no button content and no barcode.
     */
    val memberInstruction =
        SwiftlyMemberCardViewState(
            id = "Member Instruction",
            titleText = null,
            memberLabelText = SemanticText.Raw("Member ID"),
            memberIdText = SemanticText.Raw("555-555-5555"),
            instructionsText =
                SemanticText.Raw(
                    "Scan the barcode at checkout to apply all your saved offer to qualifying items in your cart."
                ),
            buttonContent = null,
            buttonAction = {},
            barcodeViewState = null,
            isSkeleton = false
        )

    /**
     * Keeps the title, button and default barcode set while isSkeleton is true. The title is "W"
     * repeated eight times. FakeMelroZoViewState.skeleton repeats these values inline, so the two
     * should be changed together.
     */
    val skeleton =
        SwiftlyMemberCardViewState(
            id = "Skeleton",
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
        )
}
