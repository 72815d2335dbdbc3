/*
 * Reduces the magic-link login state to a copy whose errorMessage holds the shared common error
 * string.
 */
package app.magiclink

import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.DefaultFirebaseMagicLinkLoginViewModel
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewModelState
import com.caltano.platform.resources.Strings

internal class CommonErrorStateReducer(
    private val viewModel: DefaultFirebaseMagicLinkLoginViewModel,
) : (FirebaseMagicLinkLoginViewModelState) -> FirebaseMagicLinkLoginViewModelState {
    /**
     * The text comes from the view model's string provider at call time. Whatever errorMessage
     * held before is replaced, and all other fields keep their values.
     */
    override fun invoke(
        state: FirebaseMagicLinkLoginViewModelState,
    ) = state.copy(
        errorMessage =
            viewModel.dependencies.stringProvider
                .string(res = Strings.common_error),
    )
}
