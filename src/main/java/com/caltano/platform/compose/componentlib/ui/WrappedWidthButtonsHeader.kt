/*
 * Draws a lazy list section heading: one line of text spanning the full width, padded by the
 * section spacing, centered, and set in bold display typography.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle

internal object WrappedWidthButtonsHeader {

    /**
     * Being an extension on LazyItemScope, it can only be called inside a lazy list item, and its
     * text color comes from LocalComposeSwiftlyColor.current.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        SwiftlyText(
            text = "Wrapped width buttons",
            Modifier.fillMaxWidth().padding(SwiftlySpacing.sectionPadding),
            style = SwiftlyTextStyle(SwiftlyTypography.DisplayBold, LocalComposeSwiftlyColor.current.layoutOnSurface),
            textAlign = TextAlign.Center,
        )
    }
}
