package com.caltano.platform.compose.componentlib.ui

import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import kotlin.enums.EnumEntries

// Items have no content type; the entry is still looked up.
internal fun AnimatedIconItemKey(entries: EnumEntries<SwiftlyButtonState>, index: Int): Any? {
    // Throws IndexOutOfBoundsException for an out-of-range index, otherwise always returns null.
    entries[index]
    return null
}
