/*
 * Selects one of five one-argument actions by the caseIndex fixed at construction and casts each
 * untyped argument to its case's type; the last branch resets a code verification state so a code
 * can be resent.
 */
package app.di.modules2

import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.feature.valtaria.TordaTecSettingsState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class NavigationEntryDescriptorFn(val caseIndex: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
      when (caseIndex) {
        0 ->
            (p1 as ClassSerialDescriptorBuilder).run {
              // Indices follow call order, so type is 0, navigationEntry 1 and externalUrl 2.
              element("type", String.serializer().descriptor)
              element("navigationEntry", String.serializer().descriptor)
              element("externalUrl", String.serializer().descriptor)
            }

        1 -> SwiftlyHCouponCardViewState.Content.Expired.discardHint(p1 as String)

        2 -> {
          // A null or non-String argument makes this cast throw; otherwise the value is unused and
          // Unit is returned.
          p1 as String
          Unit
        }

        3 -> TordaTecSettingsState.identityDefault(p1 as String)

        else ->
            (p1 as CodeVerificationModelState).run {
              // Resets for fresh code entry: the code is empty, continuing is blocked, errors are
              // cleared and the resend starts.
              copy(
                  code = "",
                  canContinue = false,
                  validateCodeError = null,
                  resendCodeToPhoneError = null,
                  isResendingVerificationCode = true,
              )
            }
      }
}
