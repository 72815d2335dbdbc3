/*
 * Kinds 0 and 1 cast a String and return Unit. Any other kind returns a copy of the deals list
 * state with isLoading set true and all other fields kept.
 */
package app.lambdas2

import com.caltano.platform.feature.deals.presentation.dealslist.DealsListModelState

class DealsStateUpdater(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as String
                Unit
            }

            1 -> {
                p1 as String
                Unit
            }

            else -> (p1 as DealsListModelState).copy(isLoading = true)
        }
}
