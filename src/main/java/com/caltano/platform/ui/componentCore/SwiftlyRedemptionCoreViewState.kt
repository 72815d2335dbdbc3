/*
 * Holds the data for a redemption status card and derives the view states its sub-views render.
 * The style alone picks the title text, colors and icon, while the four text fields are wrapped
 * with fixed typography and colors. skeleton() builds a placeholder state with filler text. Each
 * getter builds a new object with a fresh random UUID on every read, so callers that need a stable
 * instance should read it once and keep it.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * The id defaults to a random UUID and is part of this data class's equals, so two states built
 * from the same fields with default ids are not equal.
 */
@Serializable
data class SwiftlyRedemptionCoreViewState(
    override val id: String = UUID.randomUUID().toString(),
    private val style: SwiftlyRedemptionCoreStyle,
    private val offerText: SemanticText,
    private val statusTitleText: SemanticText,
    private val statusDateText: SemanticText,
    private val infoText: SemanticText,
    val isSkeleton: Boolean = false,
) : ViewState {
    companion object {
        /**
         * The repeated "W" strings of lengths 64, 16, 8 and 64 give the placeholders a text length
         * to size against. isSkeleton is set true so the four field-based text getters mark their
         * output as skeleton.
         */
        fun skeleton(id: String = UUID.randomUUID().toString()) =
            SwiftlyRedemptionCoreViewState(
                id = id,
                style = SwiftlyRedemptionCoreStyle.Skeleton,
                offerText = SemanticText.Raw("W".repeat(64)),
                statusTitleText = SemanticText.Raw("W".repeat(16)),
                statusDateText = SemanticText.Raw("W".repeat(8)),
                infoText = SemanticText.Raw("W".repeat(64)),
                isSkeleton = true,
            )
    }

    /**
     * Both when getters are used as expressions, so a new SwiftlyRedemptionCoreStyle value fails
     * to compile until it gets a branch here and in iconViewState. The title depends only on
     * style, not on isSkeleton: a non-Skeleton style with isSkeleton true still shows its real
     * title.
     */
    val titleViewState: SwiftlyTextViewState
        get() =
            when (style) {
                // Approved, Cancelled and Pending share DisplaySemibold typography and differ only
                // in string resource and color.
                SwiftlyRedemptionCoreStyle.Approved -> {
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = SemanticText.Res(Strings.transaction_details_approved_title),
                        typography = SemanticTypography.DisplaySemibold,
                        color = SemanticColor.AdditionalSuccess,
                        skeleton = false
                    )
                }
                SwiftlyRedemptionCoreStyle.Cancelled -> {
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = SemanticText.Res(Strings.transaction_details_rejected_title),
                        typography = SemanticTypography.DisplaySemibold,
                        color = SemanticColor.AdditionalFail,
                        skeleton = false
                    )
                }
                SwiftlyRedemptionCoreStyle.Pending -> {
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = SemanticText.Res(Strings.transaction_details_pending_title),
                        typography = SemanticTypography.DisplaySemibold,
                        color = SemanticColor.AccentsNeutral,
                        skeleton = false
                    )
                }
                // An 8-character filler text with skeleton = true stands in for the title,
                // whatever the isSkeleton field holds.
                SwiftlyRedemptionCoreStyle.Skeleton -> {
                    SwiftlyTextViewState(
                        id = UUID.randomUUID().toString(),
                        semanticText = SemanticText.Raw("W".repeat(8)),
                        typography = SemanticTypography.DisplaySemibold,
                        color = SemanticColor.AdditionalFail,
                        skeleton = true
                    )
                }
            }

    /**
     * Unlike the title, the skeleton flag here comes from isSkeleton, so it follows the field
     * rather than the style. This text uses the secondary on-surface color, while the date beside
     * it uses the primary one.
     */
    val statusTitleTextViewState: SwiftlyTextViewState
        get() {
            return SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = statusTitleText,
                typography = SemanticTypography.CaptionRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary,
                skeleton = isSkeleton
            )
        }

    /**
     * Same wiring as the status title, with LayoutOnSurface color.
     */
    val statusDateTextViewState: SwiftlyTextViewState
        get() {
            return SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = statusDateText,
                typography = SemanticTypography.CaptionRegular,
                color = SemanticColor.LayoutOnSurface,
                skeleton = isSkeleton
            )
        }

    /**
     * The offer text gets the heaviest typography of the field-based texts, TitleBold.
     */
    val offerTextViewState: SwiftlyTextViewState
        get() {
            return SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = offerText,
                typography = SemanticTypography.TitleBold,
                color = SemanticColor.LayoutOnSurface,
                skeleton = isSkeleton
            )
        }

    /**
     * Uses FootnoteRegular and is meant to sit on infoTextBackgroundViewState.
     */
    val infoTextViewState: SwiftlyTextViewState
        get() {
            return SwiftlyTextViewState(
                id = UUID.randomUUID().toString(),
                semanticText = infoText,
                typography = SemanticTypography.FootnoteRegular,
                color = SemanticColor.LayoutOnSurface,
                skeleton = isSkeleton
            )
        }

    /**
     * The icon state is built without an id or skeleton flag, so its look comes only from style.
     */
    val iconViewState: SwiftlyIconViewState
        get() =
            when (style) {
                SwiftlyRedemptionCoreStyle.Approved -> {
                    SwiftlyIconViewState(
                        icon = SemanticIcon.RedeemedRewards,
                        typography = SemanticTypography.DisplayLargeSemibold,
                        foregroundColor = SemanticColor.AdditionalSuccess
                    )
                }
                SwiftlyRedemptionCoreStyle.Cancelled -> {
                    SwiftlyIconViewState(
                        icon = SemanticIcon.Error,
                        typography = SemanticTypography.DisplayLargeSemibold,
                        foregroundColor = SemanticColor.AdditionalFail
                    )
                }
                SwiftlyRedemptionCoreStyle.Pending -> {
                    SwiftlyIconViewState(
                        icon = SemanticIcon.Pending,
                        typography = SemanticTypography.DisplayLargeSemibold,
                        foregroundColor = SemanticColor.AccentsNeutral
                    )
                }
                // The Skeleton branch reuses the Cancelled icon and fail color, so a skeleton card
                // shows the error icon.
                SwiftlyRedemptionCoreStyle.Skeleton -> {
                    SwiftlyIconViewState(
                        icon = SemanticIcon.Error,
                        typography = SemanticTypography.DisplayLargeSemibold,
                        foregroundColor = SemanticColor.AdditionalFail
                    )
                }
            }

    /**
     * The card background is the same for every style: high surface, stroke-colored thin border
     * and standard corner radius.
     */
    val backgroundViewState: SwiftlyBackgroundViewState
        get() {
            val cornerRadius = CornerRadiusStyle.StandardRadius
            return SwiftlyBackgroundViewState(
                id = UUID.randomUUID().toString(),
                backgroundColor = SemanticColor.LayoutSurfaceHigh,
                borderColor = SemanticColor.LayoutStrokes,
                borderWidth = BorderWidthStyle.ThinBorder,
                cornerRadius = cornerRadius
            )
        }

    /**
     * The info panel uses the lower surface color and passes no border arguments, giving it the
     * same standard corners as the card.
     */
    val infoTextBackgroundViewState: SwiftlyBackgroundViewState
        get() {
            val cornerRadius = CornerRadiusStyle.StandardRadius
            return SwiftlyBackgroundViewState(
                id = UUID.randomUUID().toString(),
                backgroundColor = SemanticColor.LayoutSurfaceLow,
                cornerRadius = cornerRadius
            )
        }
}
