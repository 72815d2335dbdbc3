/*
 * Returns a composable sample that lays out a LazyColumn padded by SwiftlySpacing.e on every side,
 * with the same SwiftlySpacing.e gap between its items.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

public fun featuredCardSampleLambda(): @Composable (() -> Unit) = @Composable {
    // The list gets no size modifier, so its size comes from the caller's layout.
    LazyColumn(
        modifier = Modifier.padding(SwiftlySpacing.e),
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.e),
    ) {
        item {  }
    }
}
