/*
 * Registers the brand landing page view models and its navigation router as Koin factory
 * definitions. Each definition builds its object by handing the resolving scope and the caller's
 * parameters to a factory class. Because these are factories rather than singles, every lookup
 * builds a fresh instance and resolves its dependencies from the scope again at that moment.
 */
package app.brivetec

import app.brivetec.factories.CouponAndProductGridViewModelFactory
import app.brivetec.factories.FlyerViewModelFactory
import com.caltano.platform.di.briveTecPageNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.DefaultBriveTecPageProductGridViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.DefaultBriveTecPageProductListViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.recipe.BriveTecPageRecipeViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerViewModel
import org.koin.core.module.Module

/**
 * This is an extension on a Koin Module, so it has to be called inside a module declaration that
 * gets loaded into Koin; otherwise none of these definitions exist.
 */
fun Module.briveTecModule() {
    // Inside a Koin definition lambda, this is the resolving Scope and it is the ParametersHolder
    // passed to get, and both are forwarded unchanged. The result is cast, so resolution throws
    // ClassCastException if the factory returns another type.
    factory<BriveTecPageViewModel> { FlyerViewModelFactory(1).invoke(this, it) as BriveTecPageViewModel }

    factory<DefaultBriveTecPageProductGridViewModel> { CouponAndProductGridViewModelFactory(1).invoke(this, it) as DefaultBriveTecPageProductGridViewModel }

    // Registered under the concrete class, so callers must request
    // DefaultBriveTecPageProductListViewModel itself.
    factory<DefaultBriveTecPageProductListViewModel> { ProductListViewModelFactory().invoke(this, it) }

    factory<BriveTecCouponRebateSubpageViewModel> { CouponRebateSubpageViewModelFactory().invoke(this, it) }

    factory<BriveTecProductSubpageViewModel> { ProductSubpageViewModelFactory().invoke(this, it) }

    factory<BriveTecPageVideoViewModel> { VideoPageViewModelFactory().invoke(this, it) }

    factory<BriveTecPageRecipeViewModel> { RecipeViewModelFactory().invoke(this, it) }

    // Needs the qualifier because BaseNavigationRouter is also registered under the coupons,
    // products and ads qualifiers. Lookups must pass briveTecPageNavigationRouterQualifier to
    // get this one.
    factory<BaseNavigationRouter>(briveTecPageNavigationRouterQualifier) {
        BriveTecNavigationRouterFactory().invoke(this, it)
    }

    // The page video factory resolves its player through this definition, so it gets whatever
    // VideoModuleDefinition builds here.
    factory<VideoPlayerViewModel> { VideoModuleDefinition().invoke(this, it) }
}
