/*
 * Shows the generic common_error toast for a failed quantity change reported by
 * ChangeQuantityAction. The passed Error is not inspected, so every failure puts the same message
 * on the cart view model.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings

/**
 * Handles quantity change errors by displaying a toast.
 */
internal class QuantityErrorToastHandler(
    private val viewModel: DefaultCartViewModel,
) {
    suspend operator fun invoke(error: Error) {
        val message = (viewModel.viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider)
            .string(Strings.common_error)
        viewModel.updateErrorToastAlertViewState(message)
    }
}
