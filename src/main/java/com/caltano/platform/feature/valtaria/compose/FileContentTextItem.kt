/*
 * Displays the current file content from the view state as read-only body text in a full-width row
 * on the high surface color, below a top gap. viewState.value is read during composition, so
 * assigning a new ValtaRiaViewState to the holder recomposes this row with the new text.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.feature.valtaria.ValtaRiaViewState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyBackgroundViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import unnamed.swiftlyBackground

internal class FileContentTextItem(
    private val viewState: MutableState<ValtaRiaViewState>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // A Spacer has no size of its own, so the top padding alone gives it a height of
        // SwiftlySpacing.e.
        Spacer(modifier = Modifier.padding(top = SwiftlySpacing.e))
        // The row takes layoutSurfaceHigh from the composition-local palette across the full
        // width, so any space the text does not cover keeps the same color.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                    shape = RectangleShape,
                ),
        ) {
            // The text also fills the row's width and carries the LayoutSurfaceHigh semantic
            // background through swiftlyBackground, which matches the row behind it.
            SwiftlyText(
                viewState = SwiftlyTextViewState(
                    content = SemanticText.Raw(
                        viewState.value.tordaTecSettingsState.fileContent,
                    ),
                    typography = SemanticTypography.BodyRegular,
                    color = SemanticColor.TextInputTextColor,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .swiftlyBackground(
                        viewState = SwiftlyBackgroundViewState(
                            backgroundColor = SemanticColor.LayoutSurfaceHigh,
                        ),
                    ),
            )
        }
    }
}
