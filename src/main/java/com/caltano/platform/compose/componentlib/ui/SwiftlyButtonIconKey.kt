/*
 * Returns null for any valid index; reading entries first makes an out-of-range index throw.
 */
package com.caltano.platform.compose.componentlib.ui

import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import kotlin.enums.EnumEntries

class SwiftlyButtonIconKey(val entries: EnumEntries<SwiftlyButtonState>) {
    public operator fun invoke(index: Int): Any? {
        entries[index]
        return null
    }
}
