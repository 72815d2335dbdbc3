/*
 * kind selects one of three bodies: a String type check that does nothing, clearing membershipId
 * while enabling OTP resend on LinkLoyaltyIdModelState, or setting five builder properties to true
 * on a kotlinx JsonBuilder.
 */
package app.delivery.lambdas

import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdModelState
import kotlinx.serialization.json.JsonBuilder

class LinkLoyaltyIdOrJsonLambda(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as String; Unit }
        1 -> { (p1 as LinkLoyaltyIdModelState).copy(membershipId = "", shouldShowResendOtp = true) }
        else -> (p1 as JsonBuilder).run {
            c = true
            d = true
            a = true
            e = true
            g = true
        }
    }
}
