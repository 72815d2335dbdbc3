package app.auth.callbacks

import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult

/** Callback that ignores its value: a [ShopperAccountUpdateResult] for index 0, a [String] otherwise. */
internal class ShopperAccountUpdateHandler(
    private val index: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (index) {
            // A value of the wrong type for this index throws ClassCastException; otherwise
            // nothing happens.
            0 -> result as ShopperAccountUpdateResult
            else -> result as String
        }
    }
}
