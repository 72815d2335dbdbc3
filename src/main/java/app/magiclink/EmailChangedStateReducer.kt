/*
 * Reduces an email-changed intent into the magic-link login state. The reducer stores the typed
 * email and enables submit only when the validator's regex matches it.
 */
package app.magiclink

import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.DefaultFirebaseMagicLinkLoginViewModel
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginIntent
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewModelState
import com.caltano.platform.util.email.DefaultEmailValidator

internal class EmailChangedStateReducer(
    private val intent: FirebaseMagicLinkLoginIntent,
    private val viewModel: DefaultFirebaseMagicLinkLoginViewModel,
) : (FirebaseMagicLinkLoginViewModelState) -> FirebaseMagicLinkLoginViewModelState {
    /**
     * The intent is cast here, not in the constructor, so an intent of another kind throws only
     * when the reducer runs.
     */
    override fun invoke(
        state: FirebaseMagicLinkLoginViewModelState,
    ) = with(intent as FirebaseMagicLinkLoginIntent.OnEmailChanged) {
        // Regex.matches must cover the whole email, so a valid address with extra text around it
        // leaves submit disabled.
        state.copy(
            email = email,
            isSubmitEnabled = DefaultEmailValidator.emailRegex.matches(email),
        )
    }
}
