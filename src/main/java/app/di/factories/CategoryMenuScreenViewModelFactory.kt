/*
 * Builds the category menu screen view model for Koin by resolving each of its six collaborators
 * from the calling scope; any parameters supplied at injection time are ignored.
 */
package app.di.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.categorylist.CategoryListViewModel
import com.caltano.platform.feature.products.presentation.categorymenuscreen.DefaultCategoryMenuScreenViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both ad view models come from the same unqualified AdsViewModel lookup, so whether header and
 * top ads share one instance depends on how that type is defined. The dispatcher needs the
 * view-model qualifier to pick that specific definition.
 */
internal val categoryMenuScreenViewModelFactory: Function2<Scope, ParametersHolder, DefaultCategoryMenuScreenViewModel> = { scope: Scope, _: ParametersHolder ->
    DefaultCategoryMenuScreenViewModel(
        usersCurrentStoreViewModel = scope.get<UsersCurrentStoreViewModel>(),
        categoryListViewModel = scope.get<CategoryListViewModel>(),
        headerAdsViewModel = scope.get<AdsViewModel>(),
        topAdsViewModel = scope.get<AdsViewModel>(),
        dispatcher = scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
        viewModelDependencies = scope.get<ViewModelDependencies>(),
    )
}
