/*
 * Renders the component library's text table preview as this screen's content, handing it the
 * current composer directly.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlytexttable.SwiftlyTextTablePreviewKt

internal val textTableSampleContent: @Composable () -> Unit = @Composable { SwiftlyTextTablePreviewKt.SwiftlyTextTablePreview(0, currentComposer) }
