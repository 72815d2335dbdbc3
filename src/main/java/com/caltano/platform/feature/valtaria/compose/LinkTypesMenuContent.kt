/*
 * Builds three dropdown entries inside a ColumnScope: deep link, then app link, then one link.
 * Each entry's click handler is a reset object built from the same three shared states (the flag,
 * the settings state and the text), and each entry's label comes from its own content lambda.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.screens.tordatec.ResetAppLinkSettings
import app.screens.tordatec.ResetDeepLinkSettings
import app.screens.tordatec.ResetOneLinkSettings
import com.caltano.platform.feature.valtaria.TordaTecSettingsState

internal class LinkTypesMenuContent(private val flag: MutableState<Boolean>, private val linkTypeState: MutableState<TordaTecSettingsState>, private val textState: MutableState<String>) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Keying remember on all three states keeps one handler across recompositions and builds a
        // new one only when a state object is replaced. The same holds for the two entries below.
        DropdownMenuItem(
            onClick = remember(flag, linkTypeState, textState) { ResetDeepLinkSettings(flag, linkTypeState, textState) },
            content = deepLinkLambda
        )
        DropdownMenuItem(
            onClick = remember(flag, linkTypeState, textState) { ResetAppLinkSettings(flag, linkTypeState, textState) },
            content = appLinkLambda
        )
        DropdownMenuItem(
            onClick = remember(flag, linkTypeState, textState) { ResetOneLinkSettings(flag, linkTypeState, textState) },
            content = oneLinkLambda,
        )
    }
}
