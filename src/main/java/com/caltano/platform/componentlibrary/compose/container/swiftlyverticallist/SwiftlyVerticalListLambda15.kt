/*
 * Accepts a horizontal preview card state but has an empty body, so it emits nothing.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.SwiftlyHPreviewCardViewState

internal object SwiftlyVerticalListLambda15 {
    val `instance`: @Composable (SwiftlyHPreviewCardViewState) -> Unit = @Composable {}
}
