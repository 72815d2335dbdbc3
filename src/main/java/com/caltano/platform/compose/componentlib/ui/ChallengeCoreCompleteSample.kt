/*
 * Supplies a ready-made composable that draws a SwiftlyChallengeCore in its Complete content
 * state, for use as lazy-list item content. Compared with the active sample, the Complete state
 * adds subtitle icon, label and message fields. It also takes its progress through a challenge
 * status style instead of a plain progress field. The status tag uses the Active status tag type,
 * but with the text "Complete" and the success background color. The nested ids "12" and "123" are
 * the same values the active sample uses, while the top-level id "4" differs from it.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore.SwiftlyChallengeCore
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarSizeType
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarTextPosition
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyStatusTagViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle

/**
 * The class declares nothing but its companion. It serves as a holder, so the sample is reached as
 * ChallengeCoreCompleteSample.instance, and being internal limits it to this module.
 */
internal class ChallengeCoreCompleteSample {
    /**
     * The companion creates the lambda once and hands the same object to every reader. Its view
     * state, icon and progress wrapper are built again each time the lambda runs, so no state
     * carries over between draws.
     */
    companion object {
        /**
         * Complete sample. It shows a finished bar with 11 of 11 as progress 1f, plus a check icon
         * and status texts, and flag is null. As in the active sample, the progress fraction and
         * the "11" and "/11" texts are set independently, so both must change together. Here the
         * progress bar is wrapped in a SwiftlyChallengeStatusStyle.ProgressBar rather than passed
         * as a bare SwiftlyProgressBarViewState.
         */
        val instance: @Composable LazyItemScope.() -> Unit = {
            SwiftlyChallengeCore(
                viewState =
                    SwiftlyChallengeCoreViewState.Content.Complete(
                        id = "4",
                        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage),
                        brandName = "Pepsi",
                        challengeTitle = "Buy 15 Sodas get 60 cents if you turn in the cans!",
                        challengeDescription = "Here is a description for a complete challenge.",
                        expirationText = "Ends 11/11",
                        flag = null,
                        statusTag =
                            SwiftlyStatusTagViewState.Active(
                                id = "12",
                                text = "Complete",
                                textColor = SemanticColor.AdditionalOnSuccess,
                                backgroundColor = SemanticColor.AdditionalSuccess,
                            ),
                        subtitleIcon = SemanticIcon.Check,
                        subtitleLabel = "Complete!",
                        subtitleMessage = "it is complete.",
                        challengeStatusStyle =
                            SwiftlyChallengeStatusStyle.ProgressBar(
                                progress =
                                    SwiftlyProgressBarViewState(
                                        id = "123",
                                        currentProgressText = "11",
                                        totalProgressText = "/11",
                                        progress = 1f,
                                        sizeType = SwiftlyProgressBarSizeType.Thin,
                                        textPosition = SwiftlyProgressBarTextPosition.TopTrailing,
                                    ),
                            ),
                    ),
            )
        }
    }
}
