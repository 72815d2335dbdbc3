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
 * Assigned from helper classes; the rendered content is not visible here.
 */
private val lambda1 = SwiftlyTabBarItemLambda1()
private val lambda2 = SwiftlyTabBarItemLambda2()
private val lambda3: @Composable LazyItemScope.() -> Unit = @Composable {
    // count (3) is above maxCount (2), so this item shows the badge past its limit.
    SwiftlyTabBarItem(
        state = SwiftlyTabBarItemViewState(
            selectedIcon = SemanticIcon.AddToCart,
            label = "Another badge",
            badge = SwiftlyCountBadgeViewState.Count(
                count = 3,
                maxCount = 2,
            ),
        ),
        null,
        false,
    )
    // A padded Spacer with no size adds only a bottom gap of SwiftlySpacing.e below the item.
    Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.e))
}
private val lambda4: @Composable () -> Unit = @Composable {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(SwiftlySpacing.e),
        content = {
            item {
                // This badge leaves maxCount at its default, as a baseline for the capped item
                // below.
                SwiftlyTabBarItem(
                    state = SwiftlyTabBarItemViewState(
                        selectedIcon = SemanticIcon.AddToCart,
                        label = "Badge",
                        badge = SwiftlyCountBadgeViewState.Count(count = 3),
                        id = 0,
                    ),
                    null,
                    false,
                )
                Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.e))
            }
            item {
                // Same state as lambda3, with count 3 over maxCount 2.
                SwiftlyTabBarItem(
                    state = SwiftlyTabBarItemViewState(
                        selectedIcon = SemanticIcon.AddToCart,
                        label = "Another badge",
                        badge = SwiftlyCountBadgeViewState.Count(count = 3, maxCount = 2),
                    ),
                    null,
                    false,
                )
                Spacer(modifier = Modifier.padding(bottom = SwiftlySpacing.e))
            }
        },
    )
}
