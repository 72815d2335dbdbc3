package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengerewardmessage.SwiftlyZalsaNoMessage
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyZalsaNoMessageViewState

/**
 * id is left to its default and onClick is empty, so tapping the CTA does nothing. The
 * Column centers the message horizontally.
 */
internal val rewardMessageLambda1: @Composable () -> Unit = {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SwiftlyZalsaNoMessage(
            SwiftlyZalsaNoMessageViewState.Success(
                message = "Reward issued to your card!",
                expiration = "Expires MM/DD",
                buttonText = "View Reward",
                onCtaClick = { },
            )
        )
    }
}
