/*
 * Cases 0 and 1 accept a string and return Unit. Any other caseIndex returns a copy of
 * CompleteShopperAccountModelState with signUpError cleared.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState

class ShopperAccountStateClearer(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                p1 as String
                kotlin.Unit
                
            }
            1 -> {
                (p1 as String).let { Unit }
                
            }
            else -> {
                p1 as CompleteShopperAccountModelState
                // The input state is not modified, so callers must use the returned copy.
                p1.copy(
                    signUpError = null
                )
            }
        }
    }
}
