/*
 * Draws the splash screen from the view model's view-state flow, showing the logo in the center
 * and, when present, an environment label near the bottom edge. The screen redraws with each new
 * state the flow emits.
 */
package com.caltano.platform.feature.identity.compose.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.swiftlylogo.SwiftlyLogo
import com.caltano.platform.feature.identity.presentation.splash.AndroidSplashViewModel
import com.caltano.platform.feature.identity.presentation.splash.SplashViewState

@Composable
public fun SplashScreen(viewModel: AndroidSplashViewModel) {
    // Until the flow emits, a default SplashViewState() is shown, so the first frame never waits
    // for the view model.
    val viewState by viewModel.viewStateFlow.collectAsState(SplashViewState())

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        SwiftlyLogo(
            viewState.logoViewState,
            modifier = Modifier.align(Alignment.Center),
        )
        // When environment is null, no label is drawn; otherwise it sits at the bottom center,
        // lifted by large spacing.
        viewState.environment?.let { environment ->
            SwiftlyText(
                state = environment,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = SwiftlySpacing.large),
            )
        }
    }
}
