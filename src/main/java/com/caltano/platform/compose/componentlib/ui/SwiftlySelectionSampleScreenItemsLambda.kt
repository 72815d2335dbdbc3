package com.caltano.platform.compose.componentlib.ui

import kotlin.enums.EnumEntries

class SwiftlySelectionSampleScreenItemsLambda(
    private val entries: EnumEntries<*>,
) : Function1<Int, Any?> {
    // Default content type: looks up the entry and reports no content type.
    override fun invoke(index: Int): Any? {
        // Indexing throws on an out-of-range index before null is returned.
        entries[index]
        return null
    }
}
