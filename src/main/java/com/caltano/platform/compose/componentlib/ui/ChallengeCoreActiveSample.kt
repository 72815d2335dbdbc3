/*
 * Supplies a ready-made composable that draws one SwiftlyChallengeCore in its Active content
 * state. Every visible part is filled in: image, brand, title, description, expiration text, a
 * status tag, a thin progress bar with its text at the top trailing side, and a flag. The lambda
 * has a LazyItemScope receiver, so a lazy list can take it directly as item content. It keeps no
 * state between runs. Each time the lambda runs, it builds a fresh view state and passes it
 * straight to SwiftlyChallengeCore.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore.SwiftlyChallengeCore
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagRadiusConfiguration
import com.caltano.platform.ui.componentCore.SwiftlyFlagStyle
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarSizeType
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarTextPosition
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyStatusTagViewState

/**
 * The class declares nothing but its companion. It acts as a holder, so callers reach the sample
 * as ChallengeCoreActiveSample.instance. Being internal, it can only be used from within this
 * module.
 */
internal class ChallengeCoreActiveSample {
    /**
     * The companion initializes instance once, so every reader gets the same lambda object. The
     * view state inside that lambda is still created anew on every invocation, so nothing built by
     * one draw is shared with the next.
     */
    companion object {
        /**
         * Active sample with a status tag, a progress bar and a "Featured" flag. The progress
         * fraction and the progress texts are set separately and are kept in agreement by hand:
         * "6" over "/10" gives 6 / 10 = 0.6f. Changing one without the other makes the bar and its
         * label disagree. The id "5" and the nested ids "12" and "123" are plain sample values.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            SwiftlyChallengeCore(
                viewState =
                    SwiftlyChallengeCoreViewState.Content.Active(
                        id = "5",
                        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage),
                        brandName = "Pepsi",
                        challengeTitle = "Buy 15 Sodas get 60 cents if you turn in the cans!",
                        challengeDescription = "Here is a description for a active challenge.",
                        expirationText = "Ends 11/11",
                        statusTag =
                            SwiftlyStatusTagViewState.Active(
                                id = "12",
                                text = "Active",
                                textColor = SemanticColor.AdditionalOnSuccess,
                                backgroundColor = SemanticColor.RewardsCardRewardsCardProgressBarFill,
                            ),
                        progress =
                            SwiftlyProgressBarViewState(
                                id = "123",
                                currentProgressText = "6",
                                totalProgressText = "/10",
                                progress = 0.6f,
                                sizeType = SwiftlyProgressBarSizeType.Thin,
                                textPosition = SwiftlyProgressBarTextPosition.TopTrailing,
                            ),
                        flag =
                            SwiftlyFlagViewState(
                                text = "Featured",
                                style = SwiftlyFlagStyle.CouponFeatured,
                                radiusConfiguration = SwiftlyFlagRadiusConfiguration.IxmeTor,
                            ),
                    ),
            )
        }
    }
}
