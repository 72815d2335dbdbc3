/*
 * Cases 0 and 1 type-check a string and return Unit. Any other caseIndex normalizes the items of a
 * DealsListModelState.
 */
package app.lambdas2

import com.caltano.platform.feature.deals.presentation.dealslist.DealsListModelState

class DealsListStateCopier(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                p1 as String
                kotlin.Unit
                
            }
            1 -> {
                p1 as String
                kotlin.Unit
                
            }
            else -> {
                // A null items value stays null and a non-empty list is kept as it is. Afterwards
                // items is either null or holds at least one element.
                p1 as DealsListModelState
                // An empty list is replaced by null
                p1.copy(
                    items = p1.items.takeUnless { takeUnless ->
                        takeUnless != null &&
                            takeUnless.isEmpty()
                    }
                )
            }
        }
    }
}
