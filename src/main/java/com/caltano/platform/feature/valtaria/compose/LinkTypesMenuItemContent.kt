/*
 * Wraps LinkTypesMenu as lazy list item content and passes it the three states in constructor
 * order, where linkTypeState comes before flag, unlike in the menu content classes.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.caltano.platform.feature.valtaria.TordaTecSettingsState

internal class LinkTypesMenuItemContent(private val linkTypeState: MutableState<TordaTecSettingsState>, private val flag: MutableState<Boolean>, private val textState: MutableState<String>) {
    @Composable
    operator fun LazyItemScope.invoke() {
        LinkTypesMenu(linkTypeState, flag, textState)
    }
}
