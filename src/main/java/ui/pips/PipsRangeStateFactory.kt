/*
 * Makes a new Compose mutable state that starts as RangeChanged(0, 5), and each call returns a
 * separate state.
 */
package ui.pips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils.RangeChanged

internal class PipsRangeStateFactory : () -> MutableState<RangeChanged> {
    override fun invoke(): MutableState<RangeChanged> = mutableStateOf(RangeChanged(0, 5))
}
