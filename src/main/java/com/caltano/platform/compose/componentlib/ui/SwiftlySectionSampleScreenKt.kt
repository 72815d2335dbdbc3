package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySectionPreview

/**
 * Shows the section component's own preview rather than building a state here.
 */
internal val sectionLambda1: @Composable () -> Unit = { SwiftlySectionPreview() }
