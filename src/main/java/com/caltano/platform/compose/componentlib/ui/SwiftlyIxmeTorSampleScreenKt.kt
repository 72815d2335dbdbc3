package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorPreview

internal val swiftlyIxmeTorSample: @Composable () -> Unit = { SwiftlyIxmeTorPreview() }
