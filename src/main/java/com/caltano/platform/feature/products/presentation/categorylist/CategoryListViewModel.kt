package com.caltano.platform.feature.products.presentation.categorylist

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyCategoryGridViewState

/**
 * The category menu grid; taps go out as events, so it takes no intents of its own.
 */
internal interface CategoryListViewModel :
    MviViewModel<CategoryListArguments, Intent, CategoryListViewState, CategoryListExternalEvent>

/**
 * The category menu takes no arguments.
 */
data object CategoryListArguments : Arguments

/**
 * No grid when the load failed.
 */
data class CategoryListViewState(
    override val commonViewState: CommonViewState,
    val categoryGridViewState: SwiftlyCategoryGridViewState?,
) : ViewStateCommon<CategoryListViewState>

/**
 * No categories and no store yet.
 */
internal object CategoryListModelStateFactory : ModelStateFactory {
    override fun initialModelState() = CategoryListModelState(
        productCategories = emptyList(),
        storeId = null,
        commonState = CommonState(),
    )
}
