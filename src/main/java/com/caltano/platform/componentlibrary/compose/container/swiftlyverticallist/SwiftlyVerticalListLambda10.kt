/*
 * Renders a challenge card for each challenge state with horizontal padding of SwiftlySpacing.e,
 * always marking it as not loading.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCard
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState

internal object SwiftlyVerticalListLambda10 {
    /**
     * The received state goes straight to the card, and the padding modifier is rebuilt on every
     * call of this lambda.
     */
    val `instance`: @Composable (SwiftlyChallengeCardViewState) -> Unit = @Composable { it: SwiftlyChallengeCardViewState ->
        SwiftlyChallengeCard(
            modifier = Modifier.padding(horizontal = SwiftlySpacing.e),
            state = it,
            isLoading = false,
        )
    }
}
