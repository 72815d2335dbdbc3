/*
 * Holds the state of a selectable row: its selection style, whether it is selected, its content, a
 * skeleton flag and a tap callback that takes a String. The background and leading icon are not
 * stored. They are worked out from these flags each time they are read, so changing `selected` or
 * `style` through `copy` is enough to update both.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlySelectionViewState(
    override val id: String = "",
    private val style: SelectionStyle = SelectionStyle.Single,
    val selected: Boolean = false,
    val content: SwiftlySelectionContentStyle,
    private val withBackground: Boolean = false,
    val skeleton: Boolean = false,
    val onTapped: (String) -> Unit
): ViewState {

    companion object {
        /**
         * Builds a placeholder row. Its address content uses underscore strings, a 40-character
         * title and two 48-character address lines, and sets skeleton on both the row and its
         * content. Background is enabled, and tapping does nothing.
         */
        fun skeleton(id: String): SwiftlySelectionViewState {
            return SwiftlySelectionViewState(
                id = id,
                content = SwiftlySelectionContentStyle.Address(
                    SwiftlyAddressItemViewState(
                        id = id,
                        titleString = "_".repeat(40),
                        itemStatus = null,
                        addressString = "_".repeat(48) + "\n" + "_".repeat(48),
                        style = null,
                        skeleton = true
                    )
                ),
                withBackground = true,
                skeleton = true,
                onTapped = {}
            )
        }
    }

    /**
     * Computed on every read and null whenever withBackground is false. When it is on, a selected
     * row gets the higher surface color with a thick primary-accent border. An unselected row gets
     * the mid surface color with a thin stroke border. Both use the standard corner radius.
     */
    val background: SwiftlyBackgroundViewState?
        get() = if (withBackground) {
            if (selected) {
                SwiftlyBackgroundViewState(
                    id = id,
                    backgroundColor = SemanticColor.LayoutSurfaceHigh,
                    borderColor = SemanticColor.AccentsPrimary,
                    borderWidth = BorderWidthStyle.ThickBorder,
                    cornerRadius = CornerRadiusStyle.StandardRadius
                )
            } else {
                SwiftlyBackgroundViewState(
                    id = id,
                    backgroundColor = SemanticColor.LayoutSurfaceMid,
                    borderColor = SemanticColor.LayoutStrokes,
                    borderWidth = BorderWidthStyle.ThinBorder,
                    cornerRadius = CornerRadiusStyle.StandardRadius
                )
            }
        } else {
            null
        }
    /**
     * Picks the icon family from style, checkboxes for Multiple and radios for Single, and the
     * filled or checked variant when selected. For example, Single with selected false gives
     * RadioUnchecked in LayoutOnSurfaceSecondary.
     */
    val leadingIcon: SwiftlyIconViewState
        get() {
            val icon =  when (style) {
                SelectionStyle.Multiple -> {
                    if (selected) {
                        SemanticIcon.CheckBoxFilled
                    } else {
                        SemanticIcon.CheckBoxOutline
                    }
                }
                SelectionStyle.Single -> {
                    if (selected) {
                        SemanticIcon.RadioChecked
                    } else {
                        SemanticIcon.RadioUnchecked
                    }
                }
            }

            val typography = SemanticTypography.BodyRegular
            val color = if (selected) {
                SemanticColor.AccentsPrimary
            } else {
                SemanticColor.LayoutOnSurfaceSecondary
            }

            return SwiftlyIconViewState(
                icon = icon,
                typography = typography,
                foregroundColor = color
            )
        }
}
