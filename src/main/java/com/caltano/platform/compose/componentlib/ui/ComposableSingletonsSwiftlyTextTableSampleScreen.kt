package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlytexttable.SwiftlyTextTablePreview

/**
 * Reuses the text table's own preview rather than building sample data.
 */
internal val textTableSampleContent: @Composable () -> Unit = @Composable { SwiftlyTextTablePreview() }
