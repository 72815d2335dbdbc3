/*
 * Suspend callable that logs a store hours tap as Expanded or Collapsed, based on
 * storeTimetableExpanded, under the fixed department "Store Hours".
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.framework.log.StoreDetailsHoursTap

internal class HandleIntentHoursTapLambda(private val viewModel: DefaultStoreDetailsViewModelV2): suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.viewModelDependencies.telemetryLogger.logEvent(
            StoreDetailsHoursTap(
                when (viewModel.getModelState().storeTimetableExpanded) {
                    true -> { "Expanded" }
                    false -> { "Collapsed" }
                },
                department = "Store Hours"
            )
        )
    }
}
