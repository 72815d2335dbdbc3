/*
 * Renders one sample challenge card in its non-activated content state. The card is filled with
 * fixed brand, title, description and expiration text and a semantic reward image. It is exposed
 * as a lazy-list item lambda, so it can only be invoked inside a lazy list item block.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore.SwiftlyChallengeCore
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

internal class ChallengeCoreNonActivatedSample {
    companion object {
        /**
         * The flag argument is explicitly null, so this sample covers only the no-flag case of the
         * non-activated state.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            SwiftlyChallengeCore(
                viewState =
                    SwiftlyChallengeCoreViewState.Content.NonActivated(
                        id = "6",
                        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage),
                        brandName = "Pepsi",
                        challengeTitle = "Buy 15 Sodas get 60 cents if you turn in the cans!",
                        challengeDescription = "Here is a description for a non-activated challenge.",
                        expirationText = "Ends 11/11",
                        flag = null,
                    ),
            )
        }
    }
}
