/*
 * Each public lambda differs only in the badge state it passes to the private helper. The helper
 * emits the badge and then a spacer, in that order.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.countbadge.SwiftlyCountBadge
import com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState

/**
 * The count badge sample's four list items (no count, then counts under their caps), each
 * followed by a standard gap.
 */
val countBadgeSampleLambda1: @Composable LazyItemScope.() -> Unit = {
    CountBadgeSampleItem(SwiftlyCountBadgeViewState.NoCount())
}

/**
 * A count of 100 under a cap of 200.
 */
val countBadgeSampleLambda2: @Composable LazyItemScope.() -> Unit = {
    CountBadgeSampleItem(SwiftlyCountBadgeViewState.Count(count = 100, maxCount = 200))
}

/**
 * A two-digit count, 30, under the same cap of 200.
 */
val countBadgeSampleLambda3: @Composable LazyItemScope.() -> Unit = {
    CountBadgeSampleItem(SwiftlyCountBadgeViewState.Count(count = 30, maxCount = 200))
}

/**
 * A six-digit count, 123456, under a seven-digit cap, 1234567.
 */
val countBadgeSampleLambda4: @Composable LazyItemScope.() -> Unit = {
    CountBadgeSampleItem(SwiftlyCountBadgeViewState.Count(count = 123456, maxCount = 1234567))
}

/**
 * Being private, this helper is reachable only from this file.
 */
@Composable
private fun CountBadgeSampleItem(state: SwiftlyCountBadgeViewState) {
    // The state is passed through unchanged.
    SwiftlyCountBadge(state = state)
    // The spacer has no size of its own, so the bottom padding alone, SwiftlySpacing.standard,
    // sets its height.
    Spacer(Modifier.padding(bottom = SwiftlySpacing.standard))
}
