/*
 * Turns a failed cart item deletion into an error toast. The message is always the shared
 * common_error string, looked up through the string provider, so every deletion error shows the
 * same text.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings

/**
 * Handles item deletion errors by displaying a toast.
 */
internal class DeleteErrorToastHandler(
    private val viewModel: DefaultCartViewModel,
) {
    suspend operator fun invoke(error: Error) {
        val message = (viewModel.viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider)
            .string(Strings.common_error)
        viewModel.updateErrorToastAlertViewState(message)
    }
}
