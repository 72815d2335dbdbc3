/*
 * Exposes the row preview as sample content by calling it with the current composer and zero.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowPreviewKt

internal val rowLambda1: @Composable () -> Unit = { SwiftlyRowPreviewKt.SwiftlyRowPreview(0, currentComposer) }
