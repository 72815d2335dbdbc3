package com.caltano.platform.feature.products.presentation.subcategorylist

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyTileCollectionViewState

/**
 * The subcategory tiles above a category's products.
 */
interface SubcategoryListViewModel :
    MviViewModel<SubcategoryListArguments, SubcategoryListIntent, SubcategoryListViewState, SubcategoryListExternalEvent>

/**
 * No tiles once a load ends with no subcategories.
 */
data class SubcategoryListViewState(
    override val commonViewState: CommonViewState,
    val subCategoryCollectionViewState: SwiftlyTileCollectionViewState?,
) : ViewStateCommon<SubcategoryListViewState>

/**
 * The category comes with the arguments; no store or subcategories yet.
 */
object SubcategoryListModelStateFactory : ModelStateFactory {
    override fun initialModelState() = SubcategoryListModelState(
        categoryId = "",
        storeId = null,
        subcategories = emptyList(),
        commonState = CommonState(),
    )
}
