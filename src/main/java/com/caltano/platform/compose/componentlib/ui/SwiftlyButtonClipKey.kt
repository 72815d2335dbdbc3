/*
 * Returns null for every in-range index; the discarded entries lookup makes an out-of-range index
 * throw.
 */
package com.caltano.platform.compose.componentlib.ui

import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import kotlin.enums.EnumEntries

class SwiftlyButtonClipKey(private val entries: EnumEntries<SwiftlyButtonState>) {
    operator fun invoke(index: Int): Any? {
        entries[index]
        return null
    }
}
