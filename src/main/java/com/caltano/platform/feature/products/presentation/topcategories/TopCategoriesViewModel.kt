/*
 * Declares the top-categories view model's contract: its view state, where a null tile collection
 * means nothing is shown, and the factory of its starting model state, which the view model fills
 * in once it is attached and loaded.
 */
package com.caltano.platform.feature.products.presentation.topcategories

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyTileCollectionViewState

/**
 * The top-categories tiles on the home page.
 */
interface TopCategoriesViewModel :
    MviViewModel<TopCategoriesArguments, TopCategoriesIntent, TopCategoriesViewState, TopCategoriesExternalEvent>

/**
 * No tiles when there is nothing to show.
 */
data class TopCategoriesViewState(
    override val commonViewState: CommonViewState,
    val tileCollectionViewState: SwiftlyTileCollectionViewState?,
) : ViewStateCommon<TopCategoriesViewState>

/**
 * No ids, categories or store yet.
 */
object TopCategoriesModelStateFactory : ModelStateFactory {
    /**
     * Every list starts empty and the store starts null. Nothing is loaded until the view model
     * runs.
     */
    override fun initialModelState() = TopCategoriesModelState(
        categoryIds = emptyList(),
        topCategories = emptyList(),
        storeId = null,
        commonState = CommonState(),
    )
}
