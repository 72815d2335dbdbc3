/*
 * Renders a dropdown menu whose visibility, dismissal and entries all come from a
 * SwiftlyDropdownMenuViewState, so opening and closing are driven entirely by the caller's state.
 * Each entry is drawn by its variant: None and Destructive become clickable rows with an optional
 * icon and a text label, and DividerItem becomes a divider line. The two row variants share the
 * same layout and differ only in their default icon and text colors. Every element gets a test tag
 * built from the entry's position in the item list.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlydropdownmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.DropdownMenuItem
import com.caltano.platform.ui.componentCore.SwiftlyDropdownMenuViewState
import com.caltano.platform.util.testTag.TestTag
import com.caltano.platform.util.testTag.item

/**
 * Draws nothing visible when state.expanded is false, and an empty item list gives an open menu
 * with no rows.
 */
@Composable
fun SwiftlyDropdownMenu(
    state: SwiftlyDropdownMenuViewState,
    modifier: Modifier = Modifier
) {
    // The menu never changes its own expanded flag, so onDismissRequest from the state must update
    // that state for an outside tap or back press to close it.
    DropdownMenu(
        expanded = state.expanded,
        onDismissRequest = state.onDismissRequest,
        modifier = modifier
            .background(
                LocalComposeSwiftlyColor.current.layoutLightbox, shape = RectangleShape
            )
            .testTag(TestTag.DropdownMenu)
    ) {
        // The index counts every entry, dividers included, so for items [None, DividerItem,
        // Destructive] the row tags use indices 0 and 2 and the divider tag uses 1.
        state.items.forEachIndexed { index, item ->
            when (item) {
                is DropdownMenuItem.None ->
                    DropdownMenuItem(
                        onClick = item.onClick
                    ) {
                        // Fills the menu width and centres the icon and text vertically, so rows
                        // with and without an icon keep the same height alignment.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = SwiftlySpacing.vertical, horizontal = SwiftlySpacing.horizontal)
                                .testTag(TestTag.DropdownMenuRowCollection.item(index)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With no icon only the text is drawn, and it still keeps its start
                            // padding.
                            item.icon?.let {
                                // The icon's name is used as its content description, and the tint
                                // uses the item's iconColor when set, otherwise the standard
                                // on-primary accent color.
                                Icon(
                                    painter(it), it.name,
                                    modifier = Modifier
                                        .testTag(
                                            TestTag.DropdownMenuIconCollection.item(
                                                index
                                            )
                                        ),
                                    tint = item.iconColor?.toThemeColor()
                                        ?: SemanticColor.AccentsOnPrimarySurface.toThemeColor()
                                )
                            }

                            // Text color follows the same rule as the icon: the item's textColor
                            // when set, otherwise the on-primary accent color.
                            SwiftlyText(
                                item.text,
                                modifier = Modifier
                                    .padding(start = SwiftlySpacing.horizontal)
                                    .testTag(TestTag.DropdownMenuSwiftlyTextCollection.item(index)),
                                style = SwiftlyTextStyle(
                                    SwiftlyTypography.BodyRegular,
                                    item.textColor?.toThemeColor() ?: SemanticColor.AccentsOnPrimarySurface.toThemeColor(),
                                )
                            )
                        }
                    }
                is DropdownMenuItem.Destructive ->
                    DropdownMenuItem(
                        onClick = item.onClick
                    ) {
                        // Uses the same padding, tags and alignment as the plain row, so
                        // destructive entries line up with the others in the menu.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = SwiftlySpacing.vertical, horizontal = SwiftlySpacing.horizontal)
                                .testTag(TestTag.DropdownMenuRowCollection.item(index)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // As in the plain row, a missing icon leaves only the padded text.
                            item.icon?.let {
                                // Without an explicit iconColor, a destructive icon falls back to
                                // the fail-surface color instead of the accent color.
                                Icon(
                                    painter(it), it.name,
                                    modifier = Modifier.testTag(
                                        TestTag.DropdownMenuIconCollection.item(
                                            index
                                        )
                                    ),
                                    tint = item.iconColor?.toThemeColor()
                                        ?: SemanticColor.AdditionalOnFailSurface.toThemeColor()
                                )
                            }

                            // A destructive label also defaults to the fail-surface color unless
                            // the item supplies its own textColor.
                            SwiftlyText(
                                item.text,
                                modifier = Modifier
                                    .padding(start = SwiftlySpacing.horizontal)
                                    .testTag(TestTag.DropdownMenuSwiftlyTextCollection.item(index)),
                                style = SwiftlyTextStyle(
                                    SwiftlyTypography.BodyRegular,
                                    item.textColor?.toThemeColor() ?: SemanticColor.AdditionalOnFailSurface.toThemeColor(),
                                )
                            )
                        }
                    }
                is DropdownMenuItem.DividerItem -> Divider(
                    modifier = Modifier.testTag(
                        TestTag.DropdownMenuDividerCollection.item(index)
                    )
                )
            }
        }
    }
}
