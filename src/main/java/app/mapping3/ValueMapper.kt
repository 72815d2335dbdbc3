package app.mapping3

import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState

/**
 * Kind 0 passes the value through; any kind other than 0 or 1 flips isChecked.
 */
class ValueMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> value
        1 -> SwiftlyAdPlacementViewState.Interstitial.ignoreSingleStringWrite(value as String)
        else -> {
            val flag = value as Flag
            flag.copy(isChecked = !flag.isChecked)
        }
    }
}
