/*
 * Handles four cases chosen by caseIndex. Indices 0 and 2 cast the argument to String and return
 * Unit. Index 1 makes a navigation argument a nullable String. Every other index registers two
 * root-scope singletons in a Koin module: the shopping cart API first, then the remote data
 * source, each through its own SingleInstanceFactory.
 */
package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.data.cart.impl.DefaultCartRemoteDataSource
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppingCartApi
import di.cart.CartRemoteDataSourceFactory
import di.cart.ShoppingCartApiFactory
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

 class CartKoinModuleInitializer(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The tap is ignored: the text is only checked to be a String.
                arg as kotlin.String
                return Unit
            }
            1 -> {
                val builder = arg as NavArgumentBuilder
                // The obfuscated NavType.k, read as StringType: here, as in
                // SwiftlyProductCardOnPromoTapLogger, it takes null, which BoolType refuses.
                builder.type = NavType.StringType
                // No default value is set, so an omitted argument arrives as null.
                builder.nullable = true
                return Unit
            }
            2 -> {
                arg as kotlin.String
                return Unit
            }
            else -> {
                arg as Module

                val shoppingCartApiFun: SingleInstanceFactory<ShoppingCartApi>
                val module: Module = arg
                // Has no qualifier and no secondary types, so it is resolved by the
                // ShoppingCartApi type alone.
                val definition: BeanDefinition<ShoppingCartApi> = BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ShoppingCartApi::class,
                    null,
                    ShoppingCartApiFactory(),
                    Kind.Singleton,
                    emptyList<KClass<*>>()
                )
                shoppingCartApiFun = SingleInstanceFactory(definition)
                // Indexing registers the factory under the definition's type key. Eager creation
                // is requested only when the module itself is createdAtStart, so with Koin's
                // default both singletons are built lazily on first request.
                module.indexPrimaryType (shoppingCartApiFun)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart (shoppingCartApiFun)
                }

                // Bound to the concrete class with no secondary types, so consumers must ask for
                // DefaultCartRemoteDataSource itself rather than an interface.
                val dataSourceClass = DefaultCartRemoteDataSource::class
                val bd =  BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    dataSourceClass, null,
                    CartRemoteDataSourceFactory(),
                    Kind.Singleton,
                    emptyList<KClass<*>>()
                )
                val dst = SingleInstanceFactory(bd)
                module.indexPrimaryType(dst)
                if (module._createdAtStart)
                    module.prepareForCreationAtStart(dst)

                return Unit }
        }
    }
}
