/*
 * Shows a circular progress indicator centred in a box that takes the caller's modifier, tinted
 * with the given colour.
 */
package com.caltano.platform.framework.compose.views

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyLoadingView(
    modifier: Modifier,
    color: Color,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The indicator gets a fixed test tag of its own, so UI tests can find it whatever
        // modifier the caller passes.
        CircularProgressIndicator(
            modifier = Modifier.testTag(TestTag.CircularProgressIndicator),
            color = color
        )
    }
}
