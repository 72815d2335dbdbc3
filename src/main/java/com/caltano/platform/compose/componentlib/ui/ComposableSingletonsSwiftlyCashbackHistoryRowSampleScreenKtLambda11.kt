package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow.SwiftlyCashbackHistoryRowPreview

/**
 * Shared lambda whose only content is the cashback history row preview.
 */
internal class ComposableSingletonsSwiftlyCashbackHistoryRowSampleScreenKtLambda11 {
    companion object {
        val instance: @Composable () -> Unit = {
            SwiftlyCashbackHistoryRowPreview()
        }
    }
}
