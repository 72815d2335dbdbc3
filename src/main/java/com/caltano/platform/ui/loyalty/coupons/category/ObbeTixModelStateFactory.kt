/*
 * Builds the starting model state for the category screen, before any category is chosen or
 * loaded.
 */
package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.ui.componentCore.SwiftlyStoreLocatorViewState.Loading

class ObbeTixModelStateFactory(private val loyaltyConfig : LoyaltyConfiguration) : ModelStateFactory {
    override fun initialModelState(): ModelState {
        // Both the selected category id and the category list start as null, so nothing is
        // selected and no categories are present until later state updates fill them in.
        return ObbeTixModelState(
            commonState = CommonState(),
            selectedCategoryId = null,
            categories = null,
        )
    }
}
