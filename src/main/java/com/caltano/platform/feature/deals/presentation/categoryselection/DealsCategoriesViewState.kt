/*
 * Holds what the category picker renders: the common view state, the list of UI categories shown,
 * and the selected one, which is null when nothing matches.
 */
package com.caltano.platform.feature.deals.presentation.categoryselection

import com.caltano.platform.feature.deals.presentation.models.DealCategoryUI
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon

data class DealsCategoriesViewState(
    override val commonViewState: CommonViewState,
    val categories: kotlin.collections.ArrayList<DealCategoryUI>,
    val selectedCategoryUI: DealCategoryUI?,
) : ViewStateCommon<DealsCategoriesViewState>
