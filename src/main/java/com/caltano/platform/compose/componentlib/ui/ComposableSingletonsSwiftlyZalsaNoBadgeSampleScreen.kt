/*
 * Supplies a sample reward badge: rewardBadgeLambda1 draws SwiftlyZalsaNoBadge from a
 * default-constructed view state, stretched to the full available width.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.molecule.swiftlychallengerewardbadge.SwiftlyZalsaNoBadge
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewState

internal val rewardBadgeLambda1: @Composable () -> Unit = {
    SwiftlyZalsaNoBadge(
        state = SwiftlyZalsaNoBadgeViewState(),
        modifier = Modifier.fillMaxWidth()
    )
}
