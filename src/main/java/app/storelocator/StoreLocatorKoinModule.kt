/*
 * Declares three Koin module bodies, for store-locator interactors, banner-list presentation
 * bindings and the home store state name interactor, plus a callback that ignores its flag. The
 * interactors and the resource provider manager are singletons, while the router, the banner-list
 * view model and the state name interactor are factories and so are rebuilt on every request.
 */
package app.storelocator

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.domain.loyalty.rebates.HomeStoreStateNameInteractor
import com.caltano.platform.domain.storelocator.DefaultStoreAutoCompleteInteractor
import com.caltano.platform.domain.storelocator.DefaultStoreLocatorInteractor
import com.caltano.platform.domain.storelocator.StoreLocatorInteractor
import app.di.definitions2.FeatureKoinDefinitions
import com.caltano.platform.feature.bannerlist.presentation.BannerListViewModel
import com.caltano.platform.feature.bannerlist.presentation.DefaultBannerListResourceProviderManager
import com.caltano.platform.feature.bannerlist.presentation.DefaultBannerListViewModel
import com.caltano.platform.feature.bannerlist.presentation.koin.bannerListMultibindingQualifier
import com.caltano.platform.feature.bannerlist.presentation.koin.bannerListQualifier
import com.caltano.platform.feature.bannerlist.presentation.navigation.BannerListNavigationRouter
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.util.koin.set
import org.koin.dsl.ModuleDeclaration

/**
 * The locator interactor takes two unqualified dependencies plus the background dispatcher; the
 * auto-complete interactor needs no constructor arguments.
 */
public val storeLocatorKoinModule: ModuleDeclaration = {
    single<StoreLocatorInteractor> { DefaultStoreLocatorInteractor(get(), get(), get(backgroundDispatcherQualifier)) }
    single<DefaultStoreAutoCompleteInteractor> { DefaultStoreAutoCompleteInteractor() }
}

/**
 * The router is bound under bannerListQualifier, so callers must request BaseNavigationRouter with
 * that qualifier; the view model binding is unqualified.
 */
public val bannerListPresentationKoinModule: ModuleDeclaration = {
    factory<BaseNavigationRouter>(bannerListQualifier) {
        // Takes the UI dispatcher, three unqualified dependencies, and EmptyNavigationResult
        // passed directly instead of resolved from Koin.
        BannerListNavigationRouter(get(uiDispatcherQualifier), get(), get(), get(), EmptyNavigationResult)
    }
    factory<BannerListViewModel> { DefaultBannerListViewModel(get(uiDispatcherQualifier), get(), get(), get()) }
    set(bannerListMultibindingQualifier)
    single<DefaultBannerListResourceProviderManager> { FeatureKoinDefinitions(1)(this, it) as DefaultBannerListResourceProviderManager }
}

/** Ignores the given flag. */
public val noOpStoreLocatorCallback: (Boolean) -> Unit = { }

/**
 * A factory, so each request builds a new interactor from one unqualified dependency.
 */
public val homeStoreStateNameKoinModule: ModuleDeclaration = {
    factory<HomeStoreStateNameInteractor> { HomeStoreStateNameInteractor(get()) }
}
