package com.caltano.platform.feature.valtaria.compose.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.feature.valtaria.ValtaRiaIntent
import com.caltano.platform.feature.valtaria.ValtaRiaViewState
import com.caltano.platform.feature.valtaria.compose.SwiftlyValtaRiaScreen

/**
 * Needs a Column caller, as the ColumnScope receiver requires; it draws the routing link tool
 * screen for [state], sending its intents to [onIntent].
 */
@Composable
public fun ColumnScope.ValtaRiaScreenContent(state: ValtaRiaViewState, onIntent: (ValtaRiaIntent) -> Unit) {
    SwiftlyValtaRiaScreen(viewState = state, onIntent = onIntent)
}
