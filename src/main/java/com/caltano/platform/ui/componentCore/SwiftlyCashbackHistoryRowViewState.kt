/*
 * Keeps the row's raw texts, icon and style as private serializable fields and exposes them only
 * through derived view states, each built with a fixed typography and color whenever the property
 * is read. Every derived property is null when its source field is null, so a row shows only the
 * parts it was given. Only the delta's color depends on the style.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable
import java.util.UUID

/** ViewState for a cashback history row: icon, title, subtitle, date and delta, optionally with a balance line. */
@Serializable
data class SwiftlyCashbackHistoryRowViewState(
    override val id: String = UUID.randomUUID().toString(),
    private val icon: SemanticIcon? = null,
    private val titleText: SemanticText? = null,
    private val subtitleText: SemanticText? = null,
    private val dateText: SemanticText? = null,
    private val deltaText: SemanticText? = null,
    private val style: SwiftlyCashbackHistoryRowStyle = SwiftlyCashbackHistoryRowStyle.Neutral,
    private val balanceText: SemanticText? = null,
) : ViewState {
    /**
     * Title and subtitle share the primary on-surface color and differ only in typography.
     */
    val titleViewState: SwiftlyTextViewState?
        get() = titleText?.let { SwiftlyTextViewState(semanticText = it, typography = SemanticTypography.BodyMedium, color = SemanticColor.LayoutOnSurface) }
    val subtitleViewState: SwiftlyTextViewState?
        get() = subtitleText?.let { SwiftlyTextViewState(semanticText = it, typography = SemanticTypography.SubtitleRegular, color = SemanticColor.LayoutOnSurface) }
    val dateViewState: SwiftlyTextViewState?
        get() = dateText?.let { SwiftlyTextViewState(semanticText = it, typography = SemanticTypography.CaptionRegular, color = SemanticColor.LayoutOnSurfaceSecondary) }
    /**
     * The delta is the one text whose color comes from style, so with the Neutral default it takes
     * that style's color.
     */
    val deltaViewState: SwiftlyTextViewState?
        get() = deltaText?.let { SwiftlyTextViewState(semanticText = it, typography = SemanticTypography.SubtitleMedium, color = style.color) }
    val balanceViewState: SwiftlyTextViewState?
        get() = balanceText?.let {
            SwiftlyTextViewState(
                semanticText = it,
                typography = SemanticTypography.FootnoteRegular,
                color = SemanticColor.LayoutOnSurfaceSecondary,
            )
        }
    /**
     * The icon view state reuses the row's id rather than generating its own.
     */
    val iconViewState: SwiftlyIconViewState?
        get() = icon?.let { SwiftlyIconViewState(id = id, icon = it, typography = SemanticTypography.BodyRegular, foregroundColor = SemanticColor.LayoutOnSurface) }
}
