/*
 * Shows an editable short-name field for an app link as a lazy-list row after a vertical gap, and
 * hands every typed value to an AppLinkChangeHandler that is built over the shared settings state.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.screens.tordatec.AppLinkChangeHandler
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.feature.valtaria.LinkType
import com.caltano.platform.feature.valtaria.TordaTecSettingsState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

internal class AppLinkTextInputItem(
    private val settingsState: MutableState<TordaTecSettingsState>,
    private val linkType: LinkType.AppLink,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(SwiftlySpacing.e))
        SwiftlyTextInput(
            state = SwiftlyTextInputViewState.Default(
                label = "App ShortName",
                text = linkType.appShortName,
            ),
            onValueChanged = remember(linkType) {
                AppLinkChangeHandler(
                    settingsState = settingsState,
                    linkType = linkType,
                )
            },
        )
    }
}
