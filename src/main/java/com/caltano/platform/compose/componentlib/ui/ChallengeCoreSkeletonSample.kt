/*
 * Renders the challenge card in its skeleton state with default arguments, as a lazy-list item
 * lambda just like the non-activated sample, so both fit the same kind of list.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore.SwiftlyChallengeCore
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState

internal class ChallengeCoreSkeletonSample {
    companion object {
        val instance: @Composable LazyItemScope.() -> Unit = {
            SwiftlyChallengeCore(
                viewState = SwiftlyChallengeCoreViewState.Skeleton(),
            )
        }
    }
}
