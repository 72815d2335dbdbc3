/*
 * Renders a debug screen where a token override can be typed in and then saved or cleared.
 * SwiftlyScreen connects the screen to the view model and supplies the current state, from which
 * the layout draws the input and both buttons. Each edit to the input is sent to the model as an
 * OnTokenInputChange intent. The buttons take everything, including their click handling, from the
 * save and clear view states.
 */
package com.caltano.platform.feature.debugmenu.compose.tokenoverride

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytextinput.SwiftlyTextInput
import com.caltano.platform.feature.debugmenu.presentation.koin.AndroidTokenOverrideViewModel
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideArguments
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideIntent
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter

@Composable
fun TokenOverrideScreen(
    navigationRouter: BaseNavigationRouter,
    model: AndroidTokenOverrideViewModel,
) {
    // The content lambda draws only from the state it is handed and keeps no local copy of the
    // input text.
    SwiftlyScreen(
        viewModel = model,
        arguments = TokenOverrideArguments,
        navigationRouter = navigationRouter,
    ) { state ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // remember(model) keeps one callback instance across recompositions while the model
            // stays the same, so the input is not given a new lambda on every recomposition. A new
            // callback is made only if a different model is passed in.
            SwiftlyTextInput(
                state = state.tokenOverrideInput,
                onValueChanged = remember(model) {
                    { value ->
                        model.onIntent(
                            TokenOverrideIntent.OnTokenInputChange(value)
                        )
                    }
                },
            )
            // No click handler is passed here; each button's comes from its view state.
            SwiftlyButton(
                viewState = state.saveButtonViewState,
            )
            // The design-system regular spacing separates the save and clear buttons, while the
            // input and the save button sit directly next to each other.
            Spacer(modifier = Modifier.height(SwiftlySpacing.regular))
            SwiftlyButton(
                viewState = state.clearButtonViewState,
            )
        }
    }
}
