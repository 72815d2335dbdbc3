/*
 * Renders the app settings screen as a full-size, vertically scrollable column with one row per
 * entry in the view state's appSettings list, in list order. Every row shows the setting's label
 * and description with a right arrow and no divider. Apart from the scroll position, the
 * composable holds no state: the rows and their tap behaviour come entirely from the view state.
 */
package com.caltano.platform.feature.identity.compose.appsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRow
import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsViewState
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SwiftlyRowArrowIcon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState

@Composable
fun AppSettingsScreenContent(
    viewState: AppSettingsViewState,
) {
    // The background comes before verticalScroll, so it paints the fixed viewport rather than
    // scrolling with the rows. rememberScrollState keeps the scroll offset across recompositions.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(LocalComposeSwiftlyColor.current.layoutSurfaceLow, RectangleShape)
            .verticalScroll(rememberScrollState()),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty appSettings list leaves only the blank background. Each row takes setting.id as
        // its id.
        for (setting in viewState.appSettings) {
            // Each row calls that setting's own onClick, so per-setting behaviour stays in the
            // view state.
            SwiftlyRow(
                state = SwiftlyRowViewState.MultiLineSmallLabel(
                    id = setting.id,
                    labelText = setting.label,
                    labelColor = SemanticColor.TextInputTextColor,
                    subtitleText = setting.description,
                    rowArrowIcon = SwiftlyRowArrowIcon.Right,
                    showDivider = false,
                    tapAction = { setting.onClick() },
                ),
                labelSwiftlyTypography = SwiftlyTypography.BodyRegular,
                subtitleSwiftlyTypography = SwiftlyTypography.CaptionRegular,
            )
        }
    }
}
