/*
 * Shows a full-screen loading overlay: a Box that fills the available space with a translucent
 * themed background and centers a circular progress indicator drawn in the themed spinner color.
 * The indicator carries a test tag so UI tests can find it.
 */
package com.caltano.platform.componentlibrary.compose.atom.swiftlyspinner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlySpinner(viewState: SwiftlySpinnerViewState) {
    // The opacity becomes the alpha of the themed color, so a value of 0.5 lets the content
    // beneath show through at half strength.
    val backgroundColor = viewState.backgroundColor.toThemeColor().copy(
        alpha = viewState.backgroundOpacity.toFloat(),
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .testTag(TestTag.CircularProgressIndicator),
            color = viewState.spinnerColor.toThemeColor()
        )
    }
}
