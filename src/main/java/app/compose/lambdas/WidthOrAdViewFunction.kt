/*
 * Kind 0 stores the laid-out width of the argument into the MutableIntState in target and returns
 * Unit. Any other kind ignores the argument and returns target as an InterstitialAdView.
 */
package app.compose.lambdas

import androidx.compose.ui.layout.LayoutCoordinates
import com.appnexus.opensdk.InterstitialAdView

class WidthOrAdViewFunction(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as androidx.compose.runtime.MutableIntState).intValue = (value as LayoutCoordinates).size.width
                Unit
            }
            else -> target as InterstitialAdView
        }
    }
}
