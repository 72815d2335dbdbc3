/*
 * Describes a stepper control with a label, leading and trailing icons, a style, an optional
 * shadow and two click callbacks. Every child view state is built fresh by a getter each time it
 * is read. The label and both icons take their color from the style's foreground color. The
 * background is chosen from the style. The tap actions pass the stepper's id to the matching
 * callback.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlyStepperViewState(
    override val id: String = "",
    val height: SwiftlyStepperHeight,
    private val labelSemanticText: SemanticText,
    private val leadingIcon: SemanticIcon = SemanticIcon.Minus,
    private val trailingIcon: SemanticIcon = SemanticIcon.Plus,
    val style: SwiftlyStepperStyle = SwiftlyStepperStyle.Secondary,
    private val showShadow: Boolean = false,
    val width: SwiftlyButtonWidth = SwiftlyButtonWidth.Fill,
    private val onTrailingClick: (String) -> Unit,
    private val onLeadingClick: (String) -> Unit,
) : ViewState {

    /**
     * Wraps the plain label in SemanticText.Raw and hands every other argument to the primary
     * constructor unchanged.
     */
    @Deprecated("")
    constructor(
        id: String = "",
        height: SwiftlyStepperHeight,
        label: String,
        leadingIcon: SemanticIcon = SemanticIcon.Minus,
        trailingIcon: SemanticIcon = SemanticIcon.Plus,
        style: SwiftlyStepperStyle = SwiftlyStepperStyle.Secondary,
        showShadow: Boolean = false,
        width: SwiftlyButtonWidth = SwiftlyButtonWidth.Fill,
        onTrailingClick: (String) -> Unit,
        onLeadingClick: (String) -> Unit,
    ) : this(id, height, SemanticText.Raw(label), leadingIcon, trailingIcon, style, showShadow, width, onTrailingClick, onLeadingClick)

    /**
     * A getter rather than a stored value, so a copy with a different style or label recolors or
     * retexts on the next read.
     */
    val labelViewState: SwiftlyTextViewState
        get() = SwiftlyTextViewState(
            semanticText = labelSemanticText,
            typography = SemanticTypography.SubtitleMedium,
            color = style.foregroundColor,
            skeleton = false,
        )

    val leadingIconViewState: SwiftlyIconViewState
        get() = SwiftlyIconViewState(
            icon = leadingIcon,
            typography = SemanticTypography.BodyMedium,
            foregroundColor = style.foregroundColor,
        )

    val trailingIconViewState: SwiftlyIconViewState
        get() = SwiftlyIconViewState(
            icon = trailingIcon,
            typography = SemanticTypography.BodyMedium,
            foregroundColor = style.foregroundColor,
        )

    val backgroundViewState: SwiftlyBackgroundViewState
        get() = SwiftlyBackgroundViewState(
            // Background color follows the declaration order of SwiftlyStepperStyle
            backgroundColor = when (style.ordinal) {
                // With ordinal 0 the color is AccentsPrimary and with ordinal 1 it is
                // AccentsPrimarySurface. Any style whose ordinal is above 1 throws
                // NoWhenBranchMatchedException when this property is read.
                0 -> SemanticColor.AccentsPrimary
                1 -> SemanticColor.AccentsPrimarySurface
                else -> throw NoWhenBranchMatchedException()
            },
            cornerRadius = CornerRadiusStyle.StandardRadius,
        )

    val shadowViewState: SwiftlyShadowViewState?
        get() = if (showShadow) {
            // A new random UUID is drawn on each read, so two reads return shadow states with
            // different ids.
            SwiftlyShadowViewState(
                id = UUID.randomUUID().toString(),
            )
        } else {
            null
        }

    /**
     * The lambda calls onLeadingClick with this state's id only when it is invoked.
     */
    val leadingTapAction: () -> Unit
        get() = { onLeadingClick(id) }

    val trailingTapAction: () -> Unit
        get() = { onTrailingClick(id) }
}
