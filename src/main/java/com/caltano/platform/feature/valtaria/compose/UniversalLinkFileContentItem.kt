/*
 * Adds a top gap and then the universal-link file content panel as a lazy-list row. It unwraps the
 * settings holder and takes fileContent from the view state, so the panel receives plain values
 * and this row recomposes when either holder changes. The clipboard manager and view model are
 * passed on as they are.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.feature.valtaria.AndroidValtaRiaViewModel
import com.caltano.platform.feature.valtaria.TordaTecSettingsState
import com.caltano.platform.feature.valtaria.ValtaRiaViewState

internal class UniversalLinkFileContentItem(
    private val settingsState: MutableState<TordaTecSettingsState>,
    private val clipboardManager: ClipboardManager,
    private val viewModel: AndroidValtaRiaViewModel,
    private val viewState: MutableState<ValtaRiaViewState>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.padding(top = SwiftlySpacing.e))
        UniversalLinkFileContent(
            settingsState = settingsState.value,
            clipboardManager = clipboardManager,
            fileContentToolViewModel = viewModel,
            fileContent = viewState.value.tordaTecSettingsState.fileContent,
        )
    }
}
