/*
 * Builds a Material 3 top app bar from a SwiftlyTopBarViewState, taking colors from the Swiftly
 * theme and falling back to Material defaults. SwiftlyTopBar works out the colors once. It then
 * fills the TopAppBar's title, navigation and action slots with three private composables that
 * read the same state. Title and NavigationIcon branch on whether the state is Simple or WithLogo,
 * and Actions walks the optional trailing-content list. Taps go to action objects built from the
 * content and state, and a local boolean decides when a share sheet is composed.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlytopbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.container.swiftlysharesheet.SwiftlyShareSheet
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydropdownmenu.SwiftlyDropdownMenu
import com.caltano.platform.componentlibrary.compose.molecule.swiftlylogo.SwiftlyLogo
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.clickableWithRipple
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyTopBarBackButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.util.testTag.TestTag

import topbar.TopBarIconTapAction
import topbar.TopBarShareSheetTapAction
import topbar.TopBarTextTapAction

/**
 * A top bar component for displaying app bar with optional navigation icon, title, and action icons.
 *
 * @param state The view state of the top bar, this object describes the title, navigation and action icons.
 * @param modifier Modifier for styling.
 */
@Composable
public fun SwiftlyTopBar(
    state: SwiftlyTopBarViewState,
    modifier: Modifier = Modifier,
) {
    // Theme colors are read from the composition local, so the bar recomposes when a different
    // color set is provided higher in the tree.
    val compColors = LocalComposeSwiftlyColor.current
    // Material's defaults are the fallback for every slot the theme leaves as Color.Unspecified.
    val defaultColors = TopAppBarDefaults.topAppBarColors()
    // Only the container, title and action colors can come from the theme. The scrolled-container
    // and navigation-icon colors always come from the Material defaults.
    val topAppBarColors =
        TopAppBarColors(
            containerColor =
                if (compColors.topNavBarTopNavBarSurface != Color.Unspecified) {
                    compColors.topNavBarTopNavBarSurface
                } else {
                    defaultColors.containerColor
                },
            scrolledContainerColor = defaultColors.scrolledContainerColor,
            navigationIconContentColor = defaultColors.navigationIconContentColor,
            titleContentColor =
                if (compColors.topNavBarOnTopNavBar != Color.Unspecified) {
                    compColors.topNavBarOnTopNavBar
                } else {
                    defaultColors.titleContentColor
                },
            actionIconContentColor =
                if (compColors.topNavBarActionOnTopNavBar != Color.Unspecified) {
                    compColors.topNavBarActionOnTopNavBar
                } else {
                    defaultColors.actionIconContentColor
                },
        )
    // The state object is passed whole to each slot lambda, and each private composable picks out
    // the fields it needs.
    TopAppBar(
        title = { Title(state) },
        modifier = modifier,
        navigationIcon = { NavigationIcon(state) },
        actions = { Actions(state) },
        colors = topAppBarColors,
    )
}

/**
 * Draws each trailing item in list order, in the TopAppBar's actions row. A null trailingContent
 * draws nothing, and so does an empty list.
 */
@Composable
private fun Actions(state: SwiftlyTopBarViewState) {
    // Render each trailing content based on its type when available
    state.trailingContent?.forEach { content ->
        when (content) {
            is TopBarTrailingContent.Icon -> {
                // The tap action is rebuilt only when the item or the state changes by equality,
                // so recompositions otherwise reuse the same click handler.
                val onClick =
                    remember(content, state) {
                        TopBarIconTapAction(content, state)
                    }
                // Any dropdown menu in the state is composed inside this button's content, so it
                // is placed with the icon button that opens it.
                IconButton(
                    onClick = onClick,
                    content = {
                        Icon(
                            painter = content.icon.painter(),
                            contentDescription = content.icon.name,
                            modifier = Modifier.testTag(TestTag.SwiftlyTopBarTrailingIcon),
                            tint = LocalComposeSwiftlyColor.current.topNavBarActionOnTopNavBar,
                        )

                        state.swiftlyDropdownMenuViewState?.let { swiftlyDropdownMenuViewState ->
                            SwiftlyDropdownMenu(swiftlyDropdownMenuViewState)
                        }
                    },
                )
            }

            is TopBarTrailingContent.Text -> {
                // The text's color comes straight from the theme's action color, not from the
                // fallback worked out in SwiftlyTopBar.
                val textStyle =
                    SwiftlyTextStyle(
                        typography = SwiftlyTypography.TitleSemiBold,
                        color = LocalComposeSwiftlyColor.current.topNavBarActionOnTopNavBar,
                    )

                // The key rule is the same as for icons: a new TopBarTextTapAction is built only
                // when the item or the state changes.
                val onClick =
                    remember(content, state) {
                        TopBarTextTapAction(content, state)
                    }
                SwiftlyText(
                    text = content.text,
                    modifier =
                        Modifier
                            .clickableWithRipple(onClick = onClick)
                            .padding(horizontal = SwiftlySpacing.Medium)
                            .testTag(TestTag.SwiftlyTopBarTrailingText),
                    style = textStyle,
                )
            }

            is TopBarTrailingContent.ShareSheet -> {
                // The remembered flag controls whether the share sheet is composed. It lasts
                // across recompositions of this item.
                val shareSheetState = remember { mutableStateOf(false) }
                // This is keyed on the content alone, so a new top-bar state with the same
                // share-sheet item keeps the existing action. The action is handed the flag so
                // that it can change it.
                val onClick =
                    remember(content) {
                        TopBarShareSheetTapAction(
                            content,
                            shareSheetState,
                        )
                    }
                // The remembered action is called from a wrapping lambda rather than passed
                // directly as the click handler.
                IconButton(
                    onClick = { onClick() },
                    content = {
                        Icon(
                            painter = SemanticIcon.OpenInSystemBrowser.painter(),
                            contentDescription = "ShareSheet",
                            modifier = Modifier.testTag(TestTag.SwiftlyTopBarShareButton),
                            tint = LocalComposeSwiftlyColor.current.topNavBarActionOnTopNavBar,
                        )
                    },
                )

                // The sheet is composed only on a pass where the flag reads true.
                if (shareSheetState.value) {
                    // The flag is cleared before the sheet is composed, so showing the sheet again
                    // needs the flag to be set to true again.
                    shareSheetState.value = false
                    SwiftlyShareSheet(content.swiftlyShareSheetViewState)
                }
            }
        }
    }
}

/**
 * Fills the navigation slot. Only a Simple state with showBackButton set gets a button, and a
 * WithLogo state leaves the slot empty.
 */
@Composable
private fun NavigationIcon(state: SwiftlyTopBarViewState) {
    when (state) {
        // display back button if required
        is SwiftlyTopBarViewState.Simple -> {
            if (state.showBackButton) {
                // Because this when produces a value, it must cover every back-button style, so a
                // new style needs a branch here. Back uses the action color and Close uses the
                // on-bar color, each with its own test tag.
                val (icon, color, testTag) =
                    when (state.backButtonStyle) {
                        SwiftlyTopBarBackButtonStyle.Back ->
                            Triple(
                                SemanticIcon.ArrowBack,
                                LocalComposeSwiftlyColor.current.topNavBarActionOnTopNavBar,
                                TestTag.SwiftlyTopBarBackButton,
                            )

                        SwiftlyTopBarBackButtonStyle.Close ->
                            Triple(
                                SemanticIcon.Close,
                                LocalComposeSwiftlyColor.current.topNavBarOnTopNavBar,
                                TestTag.SwiftlyTopBarCloseButton,
                            )
                    }
                // Nothing is drawn when showBackButton is false, leaving the navigation slot empty.
                IconButton(
                    onClick = state.onBackPressed,
                    modifier = Modifier.testTag(testTag),
                    content = {
                        Icon(
                            painter = icon.painter(),
                            contentDescription = icon.name,
                            tint = color,
                        )
                    },
                )
            }
        }

        // not showing any back button.
        is SwiftlyTopBarViewState.WithLogo -> {}
    }
}

/**
 * Fills the title slot with the same Simple/WithLogo split as NavigationIcon, so both slots always
 * agree on which variant is drawn.
 */
@Composable
private fun Title(state: SwiftlyTopBarViewState) {
    when (state) {
        is SwiftlyTopBarViewState.Simple -> {
            // The title color is taken from the theme without the Unspecified fallback used for
            // titleContentColor.
            val swiftlyOnToolBarColor = LocalComposeSwiftlyColor.current.topNavBarOnTopNavBar
            SwiftlyText(
                text = state.title,
                modifier = Modifier.testTag(TestTag.SwiftlyTopBarTitle),
                style =
                    SwiftlyTextStyle(
                        typography = SwiftlyTypography.TitleLargeRegular,
                        color = swiftlyOnToolBarColor,
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        is SwiftlyTopBarViewState.WithLogo -> {
            // A WithLogo state shows only the logo, with no title text.
            SwiftlyLogo(state = state.logo)
        }
    }
}
