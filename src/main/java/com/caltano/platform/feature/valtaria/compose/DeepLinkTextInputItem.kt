/*
 * Shows the short-name field of a deep link as a lazy-list row after a vertical gap, and passes
 * each edit to a DeepLinkOrToggleHandler that also holds the shared settings state.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.screens.tordatec.DeepLinkOrToggleHandler
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.feature.valtaria.LinkType
import com.caltano.platform.feature.valtaria.TordaTecSettingsState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

internal class DeepLinkTextInputItem(
    private val linkType: LinkType.DeepLink,
    private val settingsState: MutableState<TordaTecSettingsState>,
) {
    /**
     * invoke is a member extension on LazyItemScope, so it can only be called where both this
     * object and a lazy item scope are receivers, as inside an item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(SwiftlySpacing.e))

        SwiftlyTextInput(
            state = SwiftlyTextInputViewState.Default(
                label = "App ShortName",
                text = linkType.appShortName,
            ),
            onValueChanged = remember(linkType) {
                DeepLinkOrToggleHandler(
                    0,
                    settingsState,
                    linkType
                )
            },
        )
    }
}
