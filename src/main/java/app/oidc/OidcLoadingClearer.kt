/*
 * Reducer for the OIDC login model state that sets isLoading to true and leaves every other field
 * unchanged.
 */
package app.oidc

import com.caltano.platform.feature.identity.presentation.oidclogin.DefaultOIDCLoginViewModel.OIDCModelState

/**
 * Marks the model state as loading.
 */
internal class OidcLoadingClearer : (OIDCModelState) -> OIDCModelState {
    override fun invoke(state: OIDCModelState): OIDCModelState {
        return state.copy(isLoading = true)
    }
}
