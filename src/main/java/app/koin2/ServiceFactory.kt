/*
 * Supplies Koin definition bodies and one plain two-argument callback, with type picking the body.
 * For type 0 and any value past 1, Koin passes the Scope and ParametersHolder, and the scope
 * resolves the constructor dependencies. Type 0 builds the home-user-store interactor, which needs
 * the store-detail interactor registered next to it. The default builds the flyers API over the
 * flyer service.
 */
package app.koin2

import com.caltano.platform.data.flyers.impl.DefaultFlyersApi
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.domain.store.user.DefaultHomeUserStoreInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.swiftlyservice.contentmanagement.api.SwiftlyFlyerApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Several two-argument lambdas sharing one class; [type] selects the body.
internal class ServiceFactory(
    val type: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? = when (type) {
        0 -> {
            val scope = o as Scope
            o1 as ParametersHolder
            DefaultHomeUserStoreInteractor(
                scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier),
                scope.get<ShopperAccountInteractor>(),
                scope.get<DefaultSwiftlyLogger>(),
                scope.get<DefaultStoreDetailInteractor>(),
            )
        }
        1 -> {
            // Type 1 only checks its argument types and returns Unit, so it is a no-op callback
            // taking a String and an Int.
            o as String
            o1 as Int
            Unit
        }
        else -> {
            val scope = o as Scope
            o1 as ParametersHolder
            DefaultFlyersApi(scope.get<SwiftlyFlyerApi>())
        }
    }
}
