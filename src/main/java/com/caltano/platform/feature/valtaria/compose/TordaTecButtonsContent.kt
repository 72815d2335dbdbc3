/*
 * Draws a row of three buttons that act on the shared text state. One button fills the text from
 * the current settings' url, one copies the text to the clipboard, and one opens it through the
 * URI handler. The settings state is only read, and in this class only the first button writes the
 * text. Copy and open therefore act on whatever the text state holds when clicked.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.ClipboardManager
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.feature.valtaria.TordaTecSettingsState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState

internal class TordaTecButtonsContent(
    private val clipboard: ClipboardManager,
    private val uriHandler: UriHandler,
    private val textState: MutableState<String>,
    private val linkTypeState: MutableState<TordaTecSettingsState>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Places a Small-height spacer before the button row in this list item.
        Spacer(Modifier.height(SwiftlySpacing.Small))
        // Each button has weight 0.33f. Because weights are relative, the three equal weights
        // split the width evenly, for example 100 dp each in a 300 dp row. This leaves no spare
        // width for SpaceBetween to turn into gaps.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The handler reads linkTypeState.value when clicked, not when composed. It therefore
            // uses the settings selected at that moment, even though the lambda is remembered
            // once.
            SwiftlyButton(
                viewState = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text("Generate Link"),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall
                ),
                modifier = Modifier
                    .weight(0.33f),
                onClick = remember {
                    { textState.value = linkTypeState.value.url }
                }
            )
            // Copies a plain AnnotatedString of the text as it is at click time. The handler is
            // rebuilt only when a different clipboard manager is passed in.
            SwiftlyButton(
                viewState = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text("Copy Link"),
                    style = SwiftlyButtonStyle.Secondary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall
                ),
                modifier = Modifier
                    .weight(0.33f),
                onClick = remember(clipboard) {
                    { clipboard.setText(AnnotatedString(textState.value)) }
                }
            )
            // UriHandler.openUri throws IllegalArgumentException for a URI it cannot handle.
            // Catching that exception here means a click on text that cannot be opened does
            // nothing instead of crashing.
            SwiftlyButton(
                viewState = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text("Open Link"),
                    style = SwiftlyButtonStyle.Secondary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall
                ),
                modifier = Modifier.weight(0.33f),
                onClick = remember(uriHandler) {
                    { try { uriHandler.openUri(textState.value) } catch (e: IllegalArgumentException) { } }
                }
            )
        }
    }
}
