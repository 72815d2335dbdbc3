package com.caltano.platform.feature.deals.presentation.home

import app.deals.DealsAgeVerificationUpdater
import com.caltano.platform.feature.core.ageverification.models.AgeVerifiedResult

private class DefaultDealsHomeViewModelLoadData2(
    private val viewModel: DefaultDealsHomeViewModel,
    private val forceReload: Boolean,
) {
    /**
     * Applies the verified result to view model state, passing forceReload through unchanged.
     */
    suspend operator fun invoke(it: AgeVerifiedResult) {
        viewModel.updateState(DealsAgeVerificationUpdater(it, forceReload))
    }
}
