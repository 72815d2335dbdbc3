/*
 * No-argument action that wraps either a view model or a plain callback; the two public
 * constructors set switchIndex so that target always matches its branch.
 */
package app.loyalty.state

import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsExternalEvent
import com.caltano.platform.ui.loyalty.coupons.details.DefaultCouponDetailsViewModel

internal class CouponDetailsStoreSelectorAction private constructor(
    val target: Any,
    // 0: store selector press on the view model, otherwise a plain callback
    val switchIndex: Int
) : () -> Unit {
    constructor(viewModel: DefaultCouponDetailsViewModel) : this(viewModel, 0)

    /**
     * Index 1 sends invoke to the else branch, which runs the stored callback.
     */
    constructor(action: () -> Unit) : this(action, 1)

    override fun invoke() {
        when (switchIndex) {
            // Reports the store-selector press to the view model first, then dismisses its dialog.
            0 -> (target as DefaultCouponDetailsViewModel).apply {
                handleExternalEvent(CouponDetailsExternalEvent.DidPressStoreSelector)
                dismissDialog()
            }
            else -> (target as () -> Unit)()
        }
    }
}
