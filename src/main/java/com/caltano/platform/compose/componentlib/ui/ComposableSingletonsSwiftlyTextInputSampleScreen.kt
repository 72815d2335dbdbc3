/*
 * Renders the component library's text input preview as this screen's content, handing it the
 * current composer directly.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInputPreviewKt

internal val textInputSampleContent: @Composable () -> Unit = @Composable { SwiftlyTextInputPreviewKt.SwiftlyTextInputPreview(0, currentComposer) }
