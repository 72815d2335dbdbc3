/*
 * Keeps the tab bar item gallery's composable lambdas as properties of one object, so each is
 * created once. plainItem and badgeItem delegate to separate sample objects. cappedBadgeItem
 * builds a badge whose count of 3 exceeds its maxCount of 2. screenContent lays out its own inline
 * items rather than calling these properties: an uncapped badge with count 3 next to the capped
 * one. In every item, a padded Spacer supplies the gap below.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabbaritem.SwiftlyTabBarItem
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabBarItemViewState

/**
 * The tab bar item gallery's three items and its screen content, each created once and reused on
 * every composition.
 */
internal object SwiftlyTabBarItemSampleScreenComposables {
    /**
     * Draws only what SwiftlyTabBarItemPlainSample produces, with no trailing spacer added here.
     */
    val plainItem: @Composable LazyItemScope.() -> Unit = @Composable {
        SwiftlyTabBarItemPlainSample.run { invoke() }
    }
    val badgeItem: @Composable LazyItemScope.() -> Unit = @Composable {
        SwiftlyTabBarItemBadgeSample.run { invoke() }
    }
    /**
     * The count of 3 is set above maxCount 2 so the badge shows how an over-limit count is
     * displayed. This state matches the second item of screenContent.
     */
    val cappedBadgeItem: @Composable LazyItemScope.() -> Unit = @Composable {
        SwiftlyTabBarItem(
            state = SwiftlyTabBarItemViewState(
                icon = SemanticIcon.AddToCart,
                title = "Another badge",
                badge = SwiftlyCountBadgeViewState.Count(
                    count = 3,
                    maxCount = 2,
                ),
            ),
            Modifier,
            false,
        )
        // A Spacer with no size of its own takes its height from the bottom padding, which leaves
        // a SwiftlySpacing.e gap below the item.
        Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.e))
    }
    /**
     * Fills the whole screen with a padded lazy list of two items. Each item carries its own
     * trailing spacer, so a gap also follows the last item.
     */
    val screenContent: @Composable () -> Unit = @Composable {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(SwiftlySpacing.e),
            content = {
                item {
                    // This badge leaves maxCount unset, as a baseline for the capped item
                    // below.
                    SwiftlyTabBarItem(
                        state = SwiftlyTabBarItemViewState(
                            icon = SemanticIcon.AddToCart,
                            title = "Badge",
                            badge = SwiftlyCountBadgeViewState.Count(count = 3, maxCount = null),
                        ),
                        Modifier,
                        false,
                    )
                    // Same spacer gap as below the second item, which keeps the two rows evenly
                    // spaced.
                    Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.e))
                }
                item {
                    // Same state as cappedBadgeItem, with count 3 over maxCount 2.
                    SwiftlyTabBarItem(
                        state = SwiftlyTabBarItemViewState(
                            icon = SemanticIcon.AddToCart,
                            title = "Another badge",
                            badge = SwiftlyCountBadgeViewState.Count(count = 3, maxCount = 2),
                        ),
                        Modifier,
                        false,
                    )
                    Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.e))
                }
            },
        )
    }
}
