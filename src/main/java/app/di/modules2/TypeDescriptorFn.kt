/*
 * Runs one of four one-argument actions chosen by caseIndex, casting the untyped argument to what
 * that case needs; the catch-all branch clears one field of a code verification state.
 */
package app.di.modules2

import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class TypeDescriptorFn(val caseIndex: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
      when (caseIndex) {
        0 ->
            (p1 as ClassSerialDescriptorBuilder).run {
              // The descriptor gets a single element, type, at index 0.
              element("type", String.serializer().descriptor)
            }

        1 -> SwiftlyHCouponCardViewState.Content.Expired.discardCaption(p1 as String)

        2 -> {
          p1 as String
          Unit
        }

        else ->
            (p1 as CodeVerificationModelState).run {
              copy(
                  skipFailedWithUnauthenticatedReason = null,
              )
            }
      }
}
