package app.rebates.reducers

import com.caltano.platform.ui.loyalty.bralevo.BraleVoArguments
import com.caltano.platform.ui.loyalty.bralevo.BraleVoModelState

/**
 * Either runs the captured callback, or copies the coupon id, rebate flag and global CTA flag
 * from the captured [BraleVoArguments] into a [BraleVoModelState].
 */
class BraleVoStateUpdater(
    val captured: Any?,
    val kind: Int,
) : (Any) -> Any {
    /**
     * Kind 0 ignores the input and only runs the callback. Other kinds need captured to be
     * BraleVoArguments, or the cast throws ClassCastException.
     */
    override fun invoke(it: Any): Any = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            (captured as () -> Unit)()
            Unit
        }
        else -> (it as BraleVoModelState).copy(couponId = (captured as BraleVoArguments).couponId, isRebate = captured.isRebate, useGlobalCtaButton = captured.useGlobalCtaButton, )
    }
}
