package app.auth.callbacks

import com.caltano.platform.domain.auth.model.ShopperAccount

/** Callback that ignores its value: a [ShopperAccount] for index 0, a [String] otherwise. */
internal class ShopperAccountHandler(
    private val index: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (index) {
            // A mismatched value for this index throws ClassCastException; otherwise nothing
            // happens.
            0 -> result as ShopperAccount
            else -> result as String
        }
    }
}
