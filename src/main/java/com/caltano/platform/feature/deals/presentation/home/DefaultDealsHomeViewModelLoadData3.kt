package com.caltano.platform.feature.deals.presentation.home

import app.deals.DealsExpandedToggler
import com.caltano.platform.feature.core.ageverification.AgeVerificationError

private class DefaultDealsHomeViewModelLoadData3(
    private val viewModel: DefaultDealsHomeViewModel,
    private val forceReload: Boolean,
) {
    /**
     * The error value is not read; only forceReload reaches the state update.
     */
    suspend operator fun invoke(it: AgeVerificationError) {
        viewModel.updateState(DealsExpandedToggler(forceReload))
    }
}
