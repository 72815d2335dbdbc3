package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

internal class SwiftlyButtonSampleLambda3 {
    @Composable
    operator fun invoke() {
        // Any items placed here are spaced by SwiftlySpacing.itemSpacing and centered horizontally
        // across the full width.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(space = SwiftlySpacing.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
        }
    }
}
