/*
 * Describes a member card with optional title, label, member id and instruction texts, an optional
 * button and barcode, a click action and a skeleton flag. The label and member id texts become
 * styled text view states each time they are read, and a fixed background is built once from the
 * card's id. Equality, hashing and toString cover only the constructor values, including the
 * action lambda, and leave out the derived states.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor

import java.util.UUID

class SwiftlyMemberCardViewState(
    override val id: String,
    val titleText: SemanticText?,
    val memberLabelText: SemanticText?,
    val memberIdText: SemanticText?,
    val instructionsText: SemanticText?,
    val buttonContent: SwiftlyButtonContent?,
    val buttonAction: () -> Unit,
    val barcodeViewState: SwiftlyBarcodeViewState?,
    val isSkeleton: Boolean,
) : ViewState {

    /**
     * Built anew on every access with a fresh random UUID as its id, so repeated reads do not
     * share an id. It is null when memberIdText is null, and uses the bold subtitle style.
     */
    val memberIdViewState: SwiftlyTextViewState?
        get() = memberIdText?.let { text ->
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = text,
                typography = SemanticTypography.SubtitleBold,
                color = SemanticColor.LayoutOnSurface,
                skeleton = false
            )
        }

    /**
     * Works like memberIdViewState but uses the regular subtitle weight, and is null when
     * memberLabelText is null.
     */
    val memberLabelViewState: SwiftlyTextViewState?
        get() = memberLabelText?.let { text ->
            SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = text,
                typography = SemanticTypography.SubtitleRegular,
                color = SemanticColor.LayoutOnSurface,
                skeleton = false
            )
        }

    /**
     * Created once at construction and reuses the card's id; it is not part of equals or hashCode.
     */
    val background = SwiftlyBackgroundViewState(
        id = id,
        backgroundColor = SemanticColor.LayoutSurfaceHigh,
        borderColor = SemanticColor.LayoutStrokes,
        borderWidth = BorderWidthStyle.ThinBorder,
        cornerRadius = CornerRadiusStyle.EditorialRadius
    )

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (titleText?.hashCode() ?: 0)
        result = 31 * result + (memberLabelText?.hashCode() ?: 0)
        result = 31 * result + (memberIdText?.hashCode() ?: 0)
        result = 31 * result + (instructionsText?.hashCode() ?: 0)
        result = 31 * result + (buttonContent?.hashCode() ?: 0)
        result = 31 * result + buttonAction.hashCode()
        result = 31 * result + (barcodeViewState?.hashCode() ?: 0)
        result = 31 * result + isSkeleton.hashCode()
        return result
    }

    override fun toString(): String {
        return "SwiftlyMemberCardViewState(id=$id, titleText=$titleText, memberLabelText=$memberLabelText, " +
                "memberIdText=$memberIdText, instructionsText=$instructionsText, buttonContent=$buttonContent, " +
                "buttonAction=$buttonAction, barcodeViewState=$barcodeViewState, isSkeleton=$isSkeleton)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyMemberCardViewState) return false
        if (id != other.id) return false
        if (titleText != other.titleText) return false
        if (memberLabelText != other.memberLabelText) return false
        if (memberIdText != other.memberIdText) return false
        if (instructionsText != other.instructionsText) return false
        if (buttonContent != other.buttonContent) return false
        // The action is compared with the function object's own equals, which for ordinary lambdas
        // is identity, so cards given separately created lambdas differ even when every other
        // field matches.
        if (buttonAction != other.buttonAction) return false
        if (barcodeViewState != other.barcodeViewState) return false
        if (isSkeleton != other.isSkeleton) return false
        return true
    }
}
