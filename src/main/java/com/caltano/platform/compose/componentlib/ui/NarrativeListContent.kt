/*
 * Adds one lazy-list item per narrative, in list order, then a sample row and a footer that is
 * given the whole list.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeViewState

internal class NarrativeListContent(
    private val narratives: List<SwiftlyNarrativeViewState>
) : (LazyListScope) -> Unit {
    @Suppress("DuplicatedCode")
    override fun invoke(scope: LazyListScope) {
        // For an empty list, only the sample and footer rows are added.
        narratives.forEach { narrative ->
            scope.item {
                narrativeItem(narrative)
            }
        }
        scope.item {
            narrativeSampleItem()
        }
        scope.item {
            narrativeFooter(narratives)
        }
    }
}
