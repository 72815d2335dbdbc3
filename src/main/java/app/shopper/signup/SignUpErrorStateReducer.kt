/*
 * Reducer that sets a generic sign-up error and an error toast. The toast's title is the common
 * error string, and its subtitle is the given message, or that same string when the message is
 * null.
 */
package app.shopper.signup

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountSignUpError
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.DefaultCompleteShopperAccountViewModel
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.InContentAlertViewState

internal class SignUpErrorStateReducer(
    private val viewModel: DefaultCompleteShopperAccountViewModel,
    private val errorMessage: String?,
) : (CompleteShopperAccountModelState) -> CompleteShopperAccountModelState {
    override fun invoke(state: CompleteShopperAccountModelState): CompleteShopperAccountModelState {
        // The string provider is cast to AndroidSwiftlyStringProvider, so any other provider
        // implementation throws ClassCastException here.
        val alertTitle = (viewModel.viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.common_error)
        // Only null falls back to the common string; an empty message is kept as is and gives an
        // empty subtitle.
        val alertDescription = errorMessage ?: (viewModel.viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(Strings.common_error)
        return state.copy(
            signUpError = CompleteShopperAccountSignUpError.Generic,
            toastAlertViewState = InContentAlertViewState.Error(
                title = alertTitle,
                subtitle = alertDescription,
            ),
        )
    }
}
