/*
 * Wraps the section preview as sample content, calling it with the current composer and a zero
 * argument.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySectionPreviewKt

internal val sectionLambda1: @Composable () -> Unit = { SwiftlySectionPreviewKt.SwiftlySectionPreview(0, currentComposer) }
