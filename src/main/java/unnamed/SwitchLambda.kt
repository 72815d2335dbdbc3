/*
 * Packs several unrelated single-argument callbacks into one Function1 and picks the case by
 * caseIndex when invoked. Each case casts its argument to the type it expects, so an argument of
 * the wrong type throws ClassCastException.
 */
package unnamed

import com.appnexus.opensdk.AdView
import com.caltano.platform.domain.auth.PhoneAuthInteractor.SendCodeToPhoneError.InvalidPhoneNumber
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Several single-argument lambdas sharing one class; caseIndex selects which one runs.
class SwitchLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(caseIndex) {
            0 -> {
                // Cases 0 and 3 only check the argument's type and return Unit.
                p1 as AdView
                return Unit
            }
            1 -> {
                // Case 1 describes a class with three String elements, type, url and text, added
                // in that order.
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                builder.element("url", String.serializer().descriptor)
                builder.element("text", String.serializer().descriptor)
                return Unit
            }
            2 -> return SwiftlyHCouponCardViewState.Content.Clipping.discardTitle(p1 as String)
            3 -> {
                p1 as String
                return Unit
            }
            else -> return (p1 as CodeVerificationModelState).copy(resendCodeToPhoneError = InvalidPhoneNumber)
        }
    }
}
