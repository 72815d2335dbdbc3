package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

/**
 * The category header's state: the categories once fetched and the one selected.
 */
data class ObbeTixModelState(
    override val commonState: CommonState,
    val selectedCategoryId: String?,
    val categories: List<ObbeTix>?,
) : StateCommon {
    /**
     * No category is selected until the first attach sets one.
     */
    val isInitialized: Boolean
        get() = selectedCategoryId != null

    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}
