/*
 * Picks one of five small callbacks by kind: 0 passes "Offer" to a string consumer, 1 only casts
 * its argument to String, 2 passes the string to TopBarTrailingContent.Text.ignoreTapOnInit, 3
 * clears a sign-in state's skipFailedWithUnauthenticatedReason, and any other kind sets four
 * selection fields of a configuration state to null.
 */
package app.queries

import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel.MutableConfigurationState
import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel.SignInWithPhoneModelState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent

class ModelStateLambda(
  val kind: Int,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any =
    when (kind) {
      0 -> (arg as Function1<String, Unit>).invoke("Offer")
      1 ->
        {
          arg as String
          Unit
        }
      2 -> TopBarTrailingContent.Text.ignoreTapOnInit(arg as String)
      3 -> {
        val s = arg as SignInWithPhoneModelState
        s.copy(skipFailedWithUnauthenticatedReason = null)
      }
      else -> {
        val s = arg as MutableConfigurationState
        s.copy(
          selectedEnum = null,
          selectedPickerConfiguration = null,
          showExternalLinkConfirmation = null,
          selectedStringConfiguration = null,
        )
      }
    }
}
