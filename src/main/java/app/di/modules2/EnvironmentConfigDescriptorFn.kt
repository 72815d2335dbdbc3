/*
 * Picks one of four one-argument actions by the caseIndex given at construction and applies it to
 * an untyped argument, which it casts to the type that case expects.
 */
package app.di.modules2

import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class EnvironmentConfigDescriptorFn(val caseIndex: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
      when (caseIndex) {
        0 ->
            (p1 as ClassSerialDescriptorBuilder).run {
              // Element indices follow call order, so baseUrl is 0 and staticContentBaseUrl is 4.
              element("baseUrl", String.serializer().descriptor)
              element("adsBaseUrl", String.serializer().descriptor)
              element("analyticsBaseUrl", String.serializer().descriptor)
              element("type", String.serializer().descriptor)
              element("staticContentBaseUrl", String.serializer().descriptor)
            }

        1 -> SwiftlyHCouponCardViewState.Content.Expired.discardPrompt(p1 as String)

        2 -> {
          // Only the cast runs: a null or non-String argument throws, and otherwise the value is
          // dropped and Unit is returned.
          p1 as String
          Unit
        }

        else ->
            (p1 as CodeVerificationModelState).run {
              // Returns a copy marked as verifying, with the code error and the unauthenticated
              // skip reason both cleared.
              copy(
                  isVerifying = true,
                  validateCodeError = null,
                  skipFailedWithUnauthenticatedReason = null,
              )
            }
      }
}
