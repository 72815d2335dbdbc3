/*
 * Supplies Koin definition bodies as function objects that can be picked by index. A private list
 * holds three lambdas, and the public class stores one index and forwards each call's scope and
 * parameters to the lambda at that position. Every lambda resolves its constructor arguments from
 * the scope at the moment it is invoked, and none of them reads the parameters holder.
 */
package app.di.definitions3

import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.DefaultCompleteShopperAccountViewModel
import com.caltano.platform.flyers.presentation.allproducts.AndroidViewAllProductsViewModel
import com.caltano.platform.flyers.presentation.allproducts.ViewAllProductsViewModel
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.scan.DefaultScanInteractor
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.consumer.api.BannerIdStoresNumberApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition bodies: the banner-id stores API (single) and two view models (factory / viewModel). */
private object IdentityFlyersDefinitions3Section {
    /**
     * List position is the index contract the public class relies on, so inserting or reordering
     * entries silently changes what existing indexes build. Entry 0 passes a literal true
     * alongside the qualified requester.
     */
    val definitions: List<Function2<Scope, ParametersHolder, Any?>> = listOf(
        { scope, _ ->
            BannerIdStoresNumberApi(
                scope.get<AuthorizedRequester>(qualifier = shopperAccountAuthorizedRequesterQualifier),
                scope.get<SwiftlyHttpClient>(), true, scope.get<ErrorHandler>()
            )
        },
        { scope, _ ->
            DefaultCompleteShopperAccountViewModel(
                scope.get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier),
                scope.get<ViewModelDependencies>(),
                scope.get<ShopperAccountInteractor>(),
                scope.get<DefaultSessionInteractor>(),
                scope.get<DefaultScanInteractor>()
            )
        },
        { scope, _ ->
            AndroidViewAllProductsViewModel(scope.get<ViewAllProductsViewModel>())
        },
    )
}

/**
 * The definition at [index] of the list above: 0 the banner-id stores API, 1 the complete-account
 * view model, 2 the all-products view model wrapper.
 */
class IdentityFlyersDefinitions(private val index: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Nothing checks the index at construction, so a value outside 0..2 only fails here, with
     * IndexOutOfBoundsException on the first invoke.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? =
        IdentityFlyersDefinitions3Section.definitions[index](scope, params)
}
