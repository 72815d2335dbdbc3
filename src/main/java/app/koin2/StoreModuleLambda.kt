/*
 * Holds single-argument bodies chosen by type. Type 0 registers the store interactors into a Koin
 * Module, types 1 to 3 are String callbacks, and the default clears the updating flag on an
 * account model state.
 */
package app.koin2

import com.caltano.platform.domain.store.detail.DefaultStoreDetailInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState
import com.caltano.platform.util.logger
import org.koin.core.definition.Definition
import org.koin.core.module.Module

// Several single-argument lambdas sharing one class; [type] selects the body.
internal class StoreModuleLambda(
    val type: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (type) {
        0 -> {
            val module = o as Module
            // Each Function2 factory is cast to Definition so that Koin can call it with the scope
            // and parameters. Order does not matter because single resolves its dependencies only
            // when first requested.
            module.single<UserHomeStoreInteractor>(
                definition = ServiceFactory(0) as Definition<UserHomeStoreInteractor>,
            )
            module.single<DefaultStoreDetailInteractor>(
                definition = RepositoryFactory(0) as Definition<DefaultStoreDetailInteractor>,
            )
            Unit
        }
        1 -> {
            o as String
            logger.d { "did tap" }
        }
        2 -> {
            o as String
            Unit
        }
        3 -> {
            o as String
            Unit
        }
        else -> (o as UpdateShopperAccountModelState).copy(isUpdating = false)
    }
}
