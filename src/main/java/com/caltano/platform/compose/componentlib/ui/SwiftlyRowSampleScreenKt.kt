package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowPreview

/**
 * Shows the row component's own preview, so this sample changes whenever that preview does.
 */
internal val rowLambda1: @Composable () -> Unit = { SwiftlyRowPreview() }
