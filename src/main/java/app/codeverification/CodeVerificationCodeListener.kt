/*
 * Forwards each new code string to the view model as an OnCodeChanged intent, so a text field can
 * take this object as its change callback.
 */
package app.codeverification

import com.caltano.platform.feature.identity.presentation.codeverification.AndroidCodeVerificationViewModel
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationIntent

internal class CodeVerificationCodeListener(
    private val viewModel: AndroidCodeVerificationViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onIntent(
            CodeVerificationIntent.OnCodeChanged(value),
        )
    }
}
