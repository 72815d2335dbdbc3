/*
 * Picks one of three behaviours by caseIndex: logging a debug message, silently accepting a
 * string, or mapping a ShopperAccount's links to the CompleteAccountAction the shopper still
 * needs.
 */
package app.lambdas2

import com.caltano.platform.domain.auth.model.CompleteAccountAction
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.util.logger

class CompleteAccountActionResolver(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                p1 as String
                logger.d { "SwiftlyCircularCore 'Minimal Add' View All Button Action" }
                kotlin.Unit
                
            }
            1 -> {
                // Only the type is checked; the string itself is ignored.
                p1 as String
                kotlin.Unit
                
            }
            else -> {
                p1 as ShopperAccount
                // Links are checked in a fixed priority order and the first non-null one wins. An
                // account with both a register and a signIn link yields Register, and an account
                // with none of the four links yields None.
                when {
                    p1.links.finishPhoneVerificationWithSelectedStore != null ->
                        CompleteAccountAction.SelectStore
                    p1.links.finishPhoneVerificationWithLoyaltyId != null ->
                        CompleteAccountAction.LinkLoyaltyId
                    p1.links.register != null -> CompleteAccountAction.Register
                    p1.links.signIn != null -> CompleteAccountAction.Login
                    else -> CompleteAccountAction.None
                }
            }
        }
    }
}
