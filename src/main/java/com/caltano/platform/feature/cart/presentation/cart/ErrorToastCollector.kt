/*
 * Flow collector that maps each emitted Error to the generic common_error toast on the cart view
 * model. The error's content is not used, so each emission calls updateErrorToastAlertViewState
 * with the same message.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects error flow and shows toast messages.
 */
internal class ErrorToastCollector(
    private val viewModel: DefaultCartViewModel,
) : FlowCollector<Error> {
    override suspend fun emit(value: Error) {
        val message = (viewModel.viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider)
            .string(Strings.common_error)
        viewModel.updateErrorToastAlertViewState(message)
    }
}
