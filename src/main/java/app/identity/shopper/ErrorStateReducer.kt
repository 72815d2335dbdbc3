/*
 * Builds a state-to-state function that marks the update screen as failed. It returns a copy of
 * the given state with a generic sign-up error and an error toast, and leaves every other field as
 * it was.
 */
package app.identity.shopper

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountSignUpError
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.DefaultUpdateShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.InContentAlertViewState

internal class ErrorStateReducer(
    private val viewModel: DefaultUpdateShopperAccountViewModel,
    private val errorMessage: String?,
) : (UpdateShopperAccountModelState) -> UpdateShopperAccountModelState {

    /**
     * The toast title is always the common error string. The subtitle uses errorMessage when it is
     * non-null, so a null message shows the same text twice.
     */
    override fun invoke(s: UpdateShopperAccountModelState): UpdateShopperAccountModelState {
        return s.copy(
            signUpError = CompleteShopperAccountSignUpError.Generic,
            toastAlertViewState = InContentAlertViewState.Error(
                titleSource = viewModel.viewModelDependencies.stringProvider.string(
                    Strings.common_error,
                ),
                subtitleSource = errorMessage
                    ?: viewModel.viewModelDependencies.stringProvider.string(
                        Strings.common_error,
                    ),
            ),
        )
    }
}
