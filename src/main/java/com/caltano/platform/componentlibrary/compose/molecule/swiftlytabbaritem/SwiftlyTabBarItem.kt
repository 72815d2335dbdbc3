/*
 * Draws one tab bar entry: an icon in a fixed 64 by 32 dp container, an optional count badge over
 * that container's top-right corner, and a centred title below it. SwiftlyTabBarItem sizes the
 * column and passes the selected flag and the state's icon and badge down to SwiftlyTabBarIcon.
 * That one flag picks the active or inactive color for both the icon tint and the title, so the
 * two always change together. Selection also switches the container from a flat rectangle in the
 * tab bar surface color to a pill shape in a higher surface color.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlytabbaritem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.R
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.countbadge.SwiftlyCountBadge
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabBarItemViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Callers with no badge pass null for badgeState, and no badge is drawn.
 */
@Composable
public fun SwiftlyTabBarIcon(
    selected: Boolean,
    iconPainter: Painter,
    badgeState: SwiftlyCountBadgeViewState?,
) {
    // Color and shape are chosen together as a Pair and destructured, so both always follow the
    // same selected value.
    val (containerColor, containerShape) =
        if (selected) {
            // CornerSize(50) is a percentage of the shape's smaller side, so on the 32 dp high
            // container each radius is 16 dp and the ends are fully round.
            val radius = CornerSize(50)
            LocalComposeSwiftlyColor.current.layoutSurfaceHigh to
                RoundedCornerShape(
                    topStart = radius,
                    topEnd = radius,
                    bottomStart = radius,
                    bottomEnd = radius,
                )
        } else {
            LocalComposeSwiftlyColor.current.tabBarTabBarSurface to
                RectangleShape
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TopEnd alignment stacks later children over the icon container's top-right corner; this
        // is how the badge comes to overlap the icon.
        Box(
            contentAlignment = Alignment.TopEnd,
        ) {
            // The top padding counts toward this Box's size, so the outer Box's top edge sits
            // above the colored container and the badge can overlap that gap.
            Box(
                modifier =
                    Modifier
                        .padding(top = SwiftlySpacing.small)
                        .size(height = 32.dp, width = 64.dp)
                        .background(color = containerColor, shape = containerShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = iconPainter,
                    contentDescription = stringResource(R.string.tab_bar_item_icon_content_description),
                    modifier = Modifier.testTag(TestTag.SwiftlyTabBarItemIcon),
                    tint =
                        if (selected) {
                            LocalComposeSwiftlyColor.current.tabBarTabBarActive
                        } else {
                            LocalComposeSwiftlyColor.current.tabBarTabBarInactive
                        },
                )
            }

            badgeState?.let {
                // The badge's own padding insets it from the exact corner.
                SwiftlyCountBadge(
                    modifier =
                        Modifier.padding(
                            top = SwiftlySpacing.xSmall,
                            end = SwiftlySpacing.xSmall,
                        ),
                    state = it,
                )
            }

            Spacer(modifier = Modifier.height(SwiftlySpacing.xxSmall))
        }
    }
}

/**
 * The fixed 80 dp height keeps every item in a bar the same height. widthIn sets a 75 dp minimum,
 * and wrapContentWidth then lets the content measure at its natural width and be centred in that
 * space rather than stretching to fill it.
 */
@Composable
public fun SwiftlyTabBarItem(
    state: SwiftlyTabBarItemViewState,
    modifier: Modifier = Modifier,
    selected: Boolean,
) {
    // The column is built from the modifier argument
    modifier
        .height(80.dp)
        .widthIn(min = 75.dp)
        .wrapContentWidth()
        .padding(top = SwiftlySpacing.xSmall)
        .let { mod ->
            Column(
                modifier = mod,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon is turned into a painter here, and a null badge in the state means no
                // badge is drawn.
                SwiftlyTabBarIcon(
                    selected = selected,
                    iconPainter = state.icon.painter(),
                    badgeState = state.badge,
                )

                // The title has no maxLines or overflow setting, so a long title can take more
                // lines within the fixed item height.
                SwiftlyText(
                    text = state.title,
                    style =
                        SwiftlyTextStyle(
                            typography = SwiftlyTypography.TabBarSmallRegular,
                            color =
                                if (selected) {
                                    LocalComposeSwiftlyColor.current.tabBarTabBarActive
                                } else {
                                    LocalComposeSwiftlyColor.current.tabBarTabBarInactive
                                },
                        ),
                    textAlign = TextAlign.Center,
                )
            }
        }
}
