/*
 * Holds two string no-ops that return Unit. For any caseIndex from 2 up, it runs a transform that
 * ends anonymous setup on a CompleteShopperAccountModelState.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState

class ShopperAccountStateUpdater(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                p1 as String
                kotlin.Unit
                
            }
            // The let block discards the string, so this case behaves like case 0.
            1 -> {
                (p1 as String).let { Unit }
                
            }
            else -> {
                p1 as CompleteShopperAccountModelState
                // isSettingUpAnonymous is reset to false. All other fields are copied unchanged.
                p1.copy(
                    isSettingUpAnonymous = false
                )
            }
        }
    }
}
