/*
 * Picks one of five behaviours by the branch fixed at construction. It can log a string tap,
 * ignore a string or an int, or return edited copies of an ad state or an account state.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountSignUpError
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState
import com.caltano.platform.presentation.ads.InterstitialAdModelState
import com.caltano.platform.util.logger

class AccountStateCopyLambda(val branch: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any branch besides 0 to 3, such as 9 or -1, takes the last case.
        return when (branch) {
            0 -> {
                p1 as String
                logger.d { "did tap" }
            }
            1 -> {
                p1 as Int
                Unit
            }
            2 -> {
                p1 as InterstitialAdModelState
                p1.copy(isInterstitialAdLoaded = true)
            }
            3 -> {
                p1 as String
                Unit
            }
            else -> {
                p1 as UpdateShopperAccountModelState
                p1.copy(signUpError = CompleteShopperAccountSignUpError.Generic)
            }
        }
    }
}
