/*
 * Shows the cash-back history row preview by calling its preview function directly, passing the
 * current composer and an integer argument of 0.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow.SwiftlyCashbackHistoryRowPreviewKt

internal class SwiftlyCashbackHistoryRowSampleContent {
    companion object {
        val instance: @Composable () -> Unit = {
            SwiftlyCashbackHistoryRowPreviewKt.SwiftlyCashbackHistoryRowPreview(0, currentComposer)
        }
    }
}
