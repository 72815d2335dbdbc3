/*
 * Shows a tall primary button after a vertical gap. A tap sends the generate-all-links intent to
 * the view model with the current base URL taken from the settings state.
 */
package com.caltano.platform.feature.valtaria.compose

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
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.feature.valtaria.AndroidValtaRiaViewModel
import com.caltano.platform.feature.valtaria.TordaTecSettingsState
import com.caltano.platform.feature.valtaria.ValtaRiaIntent
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState

internal class ViewAllButtonItem(
    private val viewModel: AndroidValtaRiaViewModel,
    private val settingsState: MutableState<TordaTecSettingsState>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(SwiftlySpacing.e))
        // Full-width row with vertical centering, and the button is its only child.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The click lambda is remembered per viewModel, so recomposition does not rebuild it.
            // It still sends the latest base URL, because settingsState.value is read when the
            // button is tapped, not when the lambda is created. For example, if baseUrl changes
            // after the first composition, the next tap uses the new value.
            SwiftlyButton(
                viewState = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text("View All RoutingLinks"),
                    style = SwiftlyButtonStyle.Primary,
                    state = SwiftlyButtonState.Active,
                    height = SwiftlyButtonHeight.Tall,
                ),
                onClick = remember(viewModel) { { viewModel.onIntent(ValtaRiaIntent.OnGenerateAllLinksTapped(settingsState.value.baseUrl)) } },
            )
        }
    }
}
