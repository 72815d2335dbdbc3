/*
 * Lists every SwiftlyTypography entry as a full-width bordered row whose text is the entry's own
 * name, drawn in that typography. The row for any newly added entry appears automatically.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyStroke
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle

internal val textSampleContent: @Composable () -> Unit = @Composable {
    // LazyColumn composes only the rows in view, so the list stays cheap however many typography
    // entries exist.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        content = {
            items(SwiftlyTypography.entries) {
                // The color scheme is read inside each item from the composition local, so rows
                // pick up whichever scheme is provided above this content. The same
                // layoutOnSurface color is used for both the border and the text.
                val color = LocalComposeSwiftlyColor.current
                // Modifier order sets the layout. The outer padding b sits outside the border and
                // spaces rows apart. The border is drawn around what remains. The inner padding e
                // insets the text from the border. fillMaxWidth comes last, so the border spans
                // the column width minus the outer padding.
                SwiftlyText(
                    text = it.name,
                    modifier = Modifier
                        .padding(SwiftlySpacing.b)
                        .border(
                            width = SwiftlyStroke.b,
                            color = color.layoutOnSurface,
                            shape = RectangleShape,
                        )
                        .padding(SwiftlySpacing.e)
                        .fillMaxWidth(),
                    style = SwiftlyTextStyle(
                        typography = it,
                        color = color.layoutOnSurface,
                    ),
                )
            }
        },
    )
}
