/*
 * Reducer that copies forceCreateAccount and isStartedFromWithinApp from the given OIDC login
 * arguments into the model state. All other state fields stay as they were.
 */
package app.oidc

import com.caltano.platform.feature.identity.presentation.oidclogin.DefaultOIDCLoginViewModel.OIDCModelState
import com.caltano.platform.feature.identity.presentation.oidclogin.OIDCLoginArguments

/**
 * Updates the OIDC login arguments in the model state.
 */
internal class OidcLoginArgumentsUpdater(
    private val arguments: OIDCLoginArguments,
) : (OIDCModelState) -> OIDCModelState {
    override fun invoke(state: OIDCModelState): OIDCModelState {
        return state.copy(
            forceCreateAccount = arguments.forceCreateAccount,
            isStartedFromWithinApp = arguments.isStartedFromWithinApp,
        )
    }
}
