/*
 * Adds one lazy-list item per fake flag view state entry, in declaration order, each drawn by
 * FlagSampleItem.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.ui.componentCore.FakeSwiftlyFlagViewState

class FlagListContent : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        FakeSwiftlyFlagViewState.entries.forEach { flagState ->
            content.item {
                FlagSampleItem(flagState)
            }
        }
    }
}
