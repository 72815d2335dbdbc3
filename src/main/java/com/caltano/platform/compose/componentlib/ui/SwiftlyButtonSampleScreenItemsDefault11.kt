/*
 * Maps a lazy list index to a null content type for that item.
 */
package com.caltano.platform.compose.componentlib.ui

import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import kotlin.enums.EnumEntries

// Content type of each item: none.
class SwiftlyButtonSampleScreenItemsDefault11(
    val entries: EnumEntries<SwiftlyButtonState>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The index is still read, so an index outside entries throws.
        entries[index]
        return null
    }
}
