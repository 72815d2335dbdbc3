/*
 * Supplies a lazy-list item that nests a two-column vertical grid, filled by SampleTileGridLambda,
 * and then adds the standard item spacing below it.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambdas2.SampleTileGridLambda
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

/**
 * The fixed 100.dp height bounds the grid inside its lazy-list parent. remember keeps a single
 * SampleTileGridLambda across recompositions, so the grid's content reference stays the same.
 */
internal val tileGridItem: @Composable LazyItemScope.() -> Unit = {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.height(100.dp),
        content = remember { SampleTileGridLambda(1) }::invoke,
    )
    Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
}
