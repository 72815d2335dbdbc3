/*
 * Provides a lazy-list item that shows SwiftlyRewardCore in its Loading state, which is passed
 * with no arguments, unlike the Default samples.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.SwiftlyRewardCoreViewState

internal val SwiftlyRewardCoreSampleLambda1: @Composable LazyItemScope.() -> Unit = { ->
  com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcore.SwiftlyRewardCore(
    state = SwiftlyRewardCoreViewState.Loading)
}
