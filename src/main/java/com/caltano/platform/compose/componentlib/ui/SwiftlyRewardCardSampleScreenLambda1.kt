/*
 * Renders a single reward card in its Skeleton state, built from that state's default constructor
 * arguments.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

/**
 * The LazyItemScope receiver lets this lambda be passed directly as a lazy list item's content.
 */
@Suppress("ktlint")
internal val SwiftlyRewardCardSampleScreenLambda1: @Composable LazyItemScope.() -> Unit =
    {
        SwiftlyRewardCard(
            state = SwiftlyRewardCardViewState.Skeleton()
        )
    }
