/*
 * Reports the pixel offset of the first visible sticky-header item, or 0 when no such item is
 * visible.
 */
package app.screens

import androidx.compose.foundation.lazy.LazyListState

class StickyHeaderOffset(
    val listState: LazyListState,
) : kotlin.jvm.functions.Function0<kotlin.Int> {
    override fun invoke(): Int {
        return listState.layoutInfo.visibleItemsInfo.firstOrNull { it.contentType == "sticky-header" }?.offset ?: 0
    }
}
