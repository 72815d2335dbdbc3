package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

internal object SwiftlyVerticalListLambda14 {
    val `instance`: @Composable (SwiftlyRewardCardViewState) -> Unit = @Composable {
        // Passes the default Modifier first and the state second; no horizontal padding is added here.
        SwiftlyRewardCard(Modifier, it)
    }
}
