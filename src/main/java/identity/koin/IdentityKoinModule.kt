/*
 * Registers the anonymous store data source and repository as Koin singletons when invoked on a
 * Module.
 */
package identity.koin

import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.feature.identity.data.DefaultAnonymousStoreRepository
import com.caltano.platform.feature.identity.data.LocalAnonymousStoreDataSource
import org.koin.core.module.Module
import org.koin.core.module.dsl.new

class IdentityKoinModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Singleton that is also collected into the set bound under the clearables qualifier
        module.single<LocalAnonymousStoreDataSource> {
            // The add runs once, on the cached singleton's first resolution, and needs a
            // MutableSet<Any> bound under the qualifier.
            new(::LocalAnonymousStoreDataSource).also { get<MutableSet<Any>>(clearablesQualifier).add(it) }
        }
        module.single<DefaultAnonymousStoreRepository> { new(::DefaultAnonymousStoreRepository) }
    }
}
