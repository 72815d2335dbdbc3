/*
 * Returns a full-size LazyColumn with one item per FakeSwiftlyFlagViewState entry, in declaration
 * order. Each item is rendered by FlagSampleItem.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.ui.componentCore.FakeSwiftlyFlagViewState

public fun flagSampleLambda(): @Composable (() -> Unit) = @Composable {

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = {
            FakeSwiftlyFlagViewState.entries.forEach { flagViewState ->
                item {
                    // This call needs the LazyItemScope receiver that the item block provides.
                    FlagSampleItem(flagViewState)
                }
            }
        },
    )
}
