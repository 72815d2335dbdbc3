/*
 * Shows the current store choice as a one-line tappable row: an optional store icon, a title and
 * an optional trailing arrow. The caller's modifier comes first in the chain, so anything the
 * caller set wraps the click handling, surface background, padding and test tag added here, and
 * the result is passed to the Row. The title comes from a when over the four state variants named
 * in it. The same state decides whether the row can be clicked, whether the leading icon shows and
 * whether the arrow shows.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlystorelocator

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.R
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyStoreLocatorViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyStoreLocator(
    state: SwiftlyStoreLocatorViewState,
    modifier: Modifier = Modifier,
) {
    // Loading is the only state that turns off the click; every other variant, SelectStore
    // included, calls state.onClick() when tapped.
    val isLoading = state is SwiftlyStoreLocatorViewState.Loading

    // The row is built on the modifier argument
    modifier
        .clickable(
            enabled = !isLoading,
            onClick = { state.onClick() },
        )
        .background(color = LocalComposeSwiftlyColor.current.topNavBarTopNavBarSurface, shape = RectangleShape)
        .padding(
            horizontal = SwiftlySpacing.xLarge,
            vertical = SwiftlySpacing.small,
        )
        .then(Modifier.testTag(TestTag.SwiftlyStoreLocator))
        .let { mod ->
            Row(
                modifier = mod,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only MyStore gets the leading icon, and it is tinted with a fixed Color.Green
                // rather than a theme color; the other states start directly with the text.
                if (state is SwiftlyStoreLocatorViewState.MyStore) {
                    Icon(
                        painter = SemanticIcon.MyStore.painter(),
                        contentDescription = "MyStore",
                        modifier = Modifier.padding(end = SwiftlySpacing.xSmall),
                        tint = Color.Green,
                    )
                }

                // weight(1f) gives the text all width left over after the icons, so the arrow
                // stays at the end and a long title is cut to one line with an ellipsis instead of
                // pushing the arrow out.
                SwiftlyText(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(end = SwiftlySpacing.xSmall)
                            .testTag(TestTag.SwiftlyStoreLocatorSwiftlyText),
                    style =
                        SwiftlyTextStyle(
                            typography = SwiftlyTypography.BodyMedium,
                            color = LocalComposeSwiftlyColor.current.topNavBarOnTopNavBar,
                        ),
                    text =
                        when (state) {
                            is SwiftlyStoreLocatorViewState.SelectStore -> {
                                // SelectStore and Loading fall back to localized strings when no
                                // title is given; for example, SelectStore with a null title shows
                                // R.string.select_store.
                                state.title
                                    ?: stringResource(R.string.select_store)
                            }
                            is SwiftlyStoreLocatorViewState.Loading -> {
                                state.title
                                    ?: stringResource(
                                        R.string.loading,
                                    )
                            }
                            is SwiftlyStoreLocatorViewState.MyStore -> {
                                // MyStore and OtherStore pass their title through as is, with no
                                // fallback string.
                                state.title
                            }
                            is SwiftlyStoreLocatorViewState.OtherStore -> {
                                state.title
                            }
                        },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // The arrow depends only on showTrailingIcon and not on the variant, so it can
                // also appear while the state is Loading.
                if (state.showTrailingIcon) {
                    Icon(
                        painter = SemanticIcon.ArrowRight.painter(),
                        contentDescription = "ArrowRight",
                        tint = LocalComposeSwiftlyColor.current.topNavBarOnTopNavBar,
                    )
                }
            }
        }
}
