/*
 * Builds one of two view models from a Koin Scope, or acts as a no-op callback, depending on the
 * index fixed at construction. Index 0 gives a coupon view model and index 1 a product-grid view
 * model; each pulls every constructor dependency from the Scope passed as the first argument and
 * ignores the second. Any other index takes a String and a Boolean and returns Unit. A given
 * instance always takes the same branch, so callers must pass arguments of the types that branch
 * expects.
 */
package app.brivetec.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.flyers.presentation.coupon.DefaultFlyerCouponViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService
import com.caltano.platform.ui.brandlandingpage.presentation.DefaultBriveTecPageProductGridViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/**
 * The fixed index selects the branch; arguments of the wrong type fail with ClassCastException at
 * the casts below.
 */
class CouponAndProductGridViewModelFactory(private val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(index) {
            // The dispatcher is resolved with viewModelDispatcherQualifier, so it takes that
            // qualified CoroutineDispatcher binding rather than an unqualified one.
            0 -> return DefaultFlyerCouponViewModel(
                couponsInteractor = (p1 as Scope).get<DefaultCouponsInteractor>(),
                sessionInteractor = (p1 as Scope).get<DefaultSessionInteractor>(),
                appRatingInteractor = (p1 as Scope).get<DefaultAppRatingInteractor>(),
                viewModelDependencies = (p1 as Scope).get<ViewModelDependencies>(),
                tordaTecFactoryService = (p1 as Scope).get<TordaTecFactoryService>(),
                singleThreadDispatcher = (p1 as Scope).get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
            ) as Any
            // The same qualified dispatcher lookup applies here; p2 is not read in this branch.
            1 -> return DefaultBriveTecPageProductGridViewModel(
                singleThreadDispatcher = (p1 as Scope).get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                productsInteractor = (p1 as Scope).get<ProductsInteractor>(),
                viewModelDependencies = (p1 as Scope).get<ViewModelDependencies>(),
                userHomeStoreInteractor = (p1 as Scope).get<UserHomeStoreInteractor>(),
                productComponentViewModel = (p1 as Scope).get<ProductComponentViewModel>(),
            ) as Any
            // The visibility tracker's default callback: ignores the component and its visibility.
            else -> {
                // The values are unused, but the casts still reject arguments that are not a
                // String and a Boolean.
                p1 as String
                p2 as Boolean
                // Unit is returned as the callback's result.
                return Unit
            }
        }
    }
}
