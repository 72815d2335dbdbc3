/*
 * Builds sample content for a challenge-card screen: three lambdas each render one
 * SwiftlyChallengeCore in a different Content state (Complete, Disabled, Expired), and
 * challengeListLambda stacks them in a LazyColumn. The card lambdas are LazyItemScope extensions,
 * so each can be passed straight to item as its content. All text, images and colors are fixed
 * literals, so the screen shows the same data every time it is composed.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecore.SwiftlyChallengeCore
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyStatusTagViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyZalsaNoMessageViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle

/**
 * Only the Complete sample fills statusTag, challengeStatusStyle and the subtitle fields, showing
 * a success-colored "Complete" tag and a prize message. Its onCtaClick is empty, so tapping "View
 * Reward" does nothing. The bare null is positional, so it binds to the parameter that directly
 * follows expirationText.
 */
internal val completeChallengeLambda: @Composable LazyItemScope.() -> Unit = {
    SwiftlyChallengeCore(
        viewState = SwiftlyChallengeCoreViewState.Content.Complete(
            id = "4",
            imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage),
            brandName = "Pepsi",
            challengeTitle = "Buy 15 Sodas get 60 cents if you turn in the cans!",
            challengeDescription = "Here is a description for a complete challenge.",
            expirationText = "Ends 11/11",
            null,
            statusTag = SwiftlyStatusTagViewState.Active(
                backgroundColor = SemanticColor.AdditionalSuccess,
                textColor = SemanticColor.AdditionalOnSuccess,
                text = "Complete",
                id = "12",
            ),
            challengeStatusStyle = SwiftlyChallengeStatusStyle.PrizeMessage(
                SwiftlyZalsaNoMessageViewState.Success(
                    id = "rewardId",
                    message = "Reward issued to your card!",
                    expiration = "Expires 11/20",
                    buttonText = "View Reward",
                    onCtaClick = {},
                )
            ),
            subtitleIcon = SemanticIcon.Check,
            subtitleLabel = "Complete!",
            subtitleMessage = "it is complete.",
        )
    )
}

/**
 * The disabled and expired samples pass only the shared fields plus the same positional null. They
 * differ from each other only in variant, id and description text.
 */
internal val disabledChallengeLambda: @Composable LazyItemScope.() -> Unit = {
    SwiftlyChallengeCore(
        viewState = SwiftlyChallengeCoreViewState.Content.Disabled(
            id = "3",
            imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage),
            brandName = "Pepsi",
            challengeTitle = "Buy 15 Sodas get 60 cents if you turn in the cans!",
            challengeDescription = "Here is a description for a disabled challenge.",
            expirationText = "Ends 11/11",
            null,
        )
    )
}

internal val expiredChallengeLambda: @Composable LazyItemScope.() -> Unit = {
    SwiftlyChallengeCore(
        viewState = SwiftlyChallengeCoreViewState.Content.Expired(
            id = "2",
            imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage),
            brandName = "Pepsi",
            challengeTitle = "Buy 15 Sodas get 60 cents if you turn in the cans!",
            challengeDescription = "Here is a description for a expired challenge.",
            expirationText = "Ends 11/11",
            null,
        )
    )
}

internal val challengeListLambda: @Composable () -> Unit = {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The items have no key, so they are identified by position. They appear top to bottom as
        // complete, disabled, expired, which is the reverse of their ids 4, 3 and 2.
        item(content = completeChallengeLambda)
        item(content = disabledChallengeLambda)
        item(content = expiredChallengeLambda)
    }
}
