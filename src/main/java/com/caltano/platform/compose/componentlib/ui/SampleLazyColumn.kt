/*
 * Shows the sample items from LazyColumnSampleContent in a lazy column that fills the available
 * space.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.componentlibrary.demo.LazyColumnSampleContent

@Suppress("ktlint:standard:function-naming")
@Composable
public fun SampleLazyColumn() {
    // LazyColumnSampleContent() is called again on each recomposition to supply the items.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = LazyColumnSampleContent(),
    )
}

/** The old shopping list item samples, for the Java sample screen's frame. */
internal val oldShoppingListItemSampleContent: @Composable () -> Unit = { SampleLazyColumn() }
