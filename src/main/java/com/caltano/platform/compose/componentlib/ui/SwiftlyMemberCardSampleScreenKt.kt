package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard.SwiftlyMemberCardPreviewKt

/**
 * Content of the Swiftly MemberCard sample screen.
 */
internal val swiftlyMemberCardSampleContent: @Composable () -> Unit = {
    SwiftlyMemberCardPreviewKt.SwiftlyMemberCardPreview(0, currentComposer)
}
