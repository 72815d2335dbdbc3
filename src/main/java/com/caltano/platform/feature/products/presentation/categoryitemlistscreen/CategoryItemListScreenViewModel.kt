package com.caltano.platform.feature.products.presentation.categoryitemlistscreen

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.mvi.ScreenViewState

/**
 * A category's screen: its subcategory tiles, its products, the current store and two ads.
 */
interface CategoryItemListScreenViewModel : ScreenViewModel<
    CategoryItemListScreenArguments,
    CategoryItemListScreenIntent,
    CategoryItemListScreenViewState,
    CategoryItemListScreenExternalEvent,
    >

/**
 * Keeps the category item list view model for Android, delegating the MVI contract to it.
 */
class AndroidCategoryItemListScreenViewModel(vm: CategoryItemListScreenViewModel) :
    CategoryItemListScreenViewModel,
    MviViewModelWrapper<CategoryItemListScreenArguments, CategoryItemListScreenIntent, CategoryItemListScreenViewState, CategoryItemListScreenExternalEvent>(vm)

sealed class CategoryItemListScreenIntent : Intent {
    data object OnSearchPressed : CategoryItemListScreenIntent()
}

data class CategoryItemListScreenViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
) : ScreenViewState<CategoryItemListScreenViewState>

/**
 * No category yet: the arguments give its id, and its name is fetched when they don't.
 */
class CategoryItemListScreenModelStateFactory : ModelStateFactory {
    override fun initialModelState() = CategoryItemListScreenModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        categoryName = "",
        categoryId = "",
    )
}
