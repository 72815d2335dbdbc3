/*
 * Picks an action by kind: kinds 0 and 1 take a String and return Unit, and any other kind returns
 * the account model state copied with isSigningUp true.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState

@Suppress("UNUSED_EXPRESSION")
class CompleteAccountStateUpdater(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as String
                Unit
            }

            1 -> (p1 as String).let { Unit }

            else -> (p1 as CompleteShopperAccountModelState).copy(isSigningUp = true)
        }
}
