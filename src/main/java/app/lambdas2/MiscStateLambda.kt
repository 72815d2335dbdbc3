/*
 * Selector 0 logs a tap. Selectors 1 and 3 only cast their argument and return Unit. Selector 2
 * returns an AdsModelState copy with shouldRefreshAfterForeground set to true. Any other selector
 * returns an UpdateShopperAccountModelState copy with toastAlertViewState cleared to null.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState
import com.caltano.platform.presentation.ads.AdsModelState
import com.caltano.platform.util.logger

// Small lambdas merged into one class; [selector] picks the body that runs.
class MiscStateLambda(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                p1 as String
                logger.d { "did tap" }
                Unit
            }
            // The cast is to Int?, so selector 1 accepts null, unlike selector 3, whose String
            // cast throws on null.
            1 -> {
                (p1 as Int?).let { Unit }
            }
            2 -> {
                (p1 as AdsModelState).copy(shouldRefreshAfterForeground = true)
            }
            3 -> {
                p1 as String
                Unit
            }
            else -> {
                (p1 as UpdateShopperAccountModelState).copy(
                    toastAlertViewState = null,
                )
            }
        }
    }
}
