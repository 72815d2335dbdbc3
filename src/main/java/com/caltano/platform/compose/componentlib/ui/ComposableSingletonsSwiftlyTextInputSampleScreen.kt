package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInputPreview

/**
 * Reuses the text input's own preview rather than building sample states.
 */
internal val textInputSampleContent: @Composable () -> Unit = @Composable { SwiftlyTextInputPreview() }
