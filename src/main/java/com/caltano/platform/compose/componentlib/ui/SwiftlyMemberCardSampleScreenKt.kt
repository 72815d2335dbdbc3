package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlymembercard.SwiftlyMemberCardPreview

/**
 * Content of the Swiftly MemberCard sample screen.
 */
internal val swiftlyMemberCardSampleContent: @Composable () -> Unit = {
    SwiftlyMemberCardPreview()
}
