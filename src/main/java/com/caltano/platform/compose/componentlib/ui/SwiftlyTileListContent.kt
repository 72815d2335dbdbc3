/*
 * Renders a LazyColumn whose items come from a SampleTileListLambda instance that remember keeps
 * across recompositions.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.lambdas2.SampleTileListLambda

internal val tileListContent = @Composable {
    LazyColumn(content = remember { SampleTileListLambda(1) }::invoke)
}
