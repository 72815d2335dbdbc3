/*
 * Fills a dropdown column with one item per ScreenRoute entry, each labelled with the entry's
 * name. A click runs a LoadRouteSettings object built from the shared flag, settings state and
 * text together with that item's route. Labels use body-regular typography in the theme's
 * on-surface colour, with large padding across the full width.
 */
package com.caltano.platform.feature.valtaria.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.screens.tordatec.LoadRouteSettings
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.feature.valtaria.TordaTecSettingsState
import com.caltano.platform.framework.config.tordatec.ScreenRoute

internal class ScreenRouteMenuContent(
    private val flag: MutableState<Boolean>,
    private val linkTypeState: MutableState<TordaTecSettingsState>,
    private val textState: MutableState<String>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Items follow the enum's declaration order. The route is part of the remember keys
        // because values remembered inside this loop are tied to their position, so without it a
        // handler could stay bound to an earlier route.
        ScreenRoute.entries.forEach { route ->
            DropdownMenuItem(
                onClick = remember(flag, linkTypeState, route, textState) { LoadRouteSettings(flag, linkTypeState, route, textState) },
                content = {
                    SwiftlyText(
                        text = route.name,
                        modifier = Modifier
                            .padding(SwiftlySpacing.Large)
                            .fillMaxWidth(),
                        style = SwiftlyTextStyle(
                            typography = SwiftlyTypography.BodyRegular,
                            color = LocalComposeSwiftlyColor.current.layoutOnSurface
                        )
                    )
                }
            )
        }
    }
}
