package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.countbadge.SwiftlyCountBadge
import com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState

/**
 * Screen displaying the SwiftlyCountBadge sample component.
 */
@Composable
fun SwiftlyCountBadgeSampleScreen() {
    // Padding comes after fillMaxSize, so the list fills the screen and its items are inset by
    // SwiftlySpacing.standard.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(SwiftlySpacing.standard)) {
        item(content = countBadgeSampleLambda1)
        item(content = countBadgeSampleLambda2)
        item(content = countBadgeSampleLambda3)
        item(content = countBadgeSampleLambda4)
    }
}

internal val countBadgeSampleLambda1: @Composable LazyItemScope.() -> Unit = {
    // The NoCount state is shown first, as the baseline with no numbers.
    val vs = SwiftlyCountBadgeViewState.NoCount()
    SwiftlyCountBadge(state = vs)
    // A Spacer with only bottom padding adds a SwiftlySpacing.standard gap under each
    // badge.
    Spacer(Modifier.padding(bottom = SwiftlySpacing.standard))
}

internal val countBadgeSampleLambda2: @Composable LazyItemScope.() -> Unit = {
    // Here the count is below the maximum, so both numbers differ.
    val vs = SwiftlyCountBadgeViewState.Count(
        count = 100,
        maxCount = 200
    )
    SwiftlyCountBadge(state = vs)
    Spacer(Modifier.padding(bottom = SwiftlySpacing.standard))
}

internal val countBadgeSampleLambda3: @Composable LazyItemScope.() -> Unit = {
    val vs = SwiftlyCountBadgeViewState.Count(
        count = 30,
        maxCount = 200
    )
    SwiftlyCountBadge(state = vs)
    Spacer(Modifier.padding(bottom = SwiftlySpacing.standard))
}

// Six- and seven-digit values show how the badge handles wide numbers.
internal val countBadgeSampleLambda4: @Composable LazyItemScope.() -> Unit = {
    val vs = SwiftlyCountBadgeViewState.Count(
        count = 123456,
        maxCount = 1234567
    )
    SwiftlyCountBadge(state = vs)
    Spacer(Modifier.padding(bottom = SwiftlySpacing.standard))
}
