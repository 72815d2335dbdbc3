/*
 * Registers one Koin singleton, the default brand landing page interactor, built on first request.
 */
package auth.di

import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.domain.brandlandingpage.DefaultBriveTecPageInteractor
import org.koin.core.module.Module
import org.koin.dsl.module

object BriveTecPageKoinModule {

    // Callback that ignores the account update result.
    val ignoreAccountUpdate: (ShopperAccountUpdateResult) -> Unit = {}

    val module: Module = module {
        // All six dependencies are resolved by type, and named arguments tie each get() to its
        // parameter; any missing definition fails at creation.
        single { DefaultBriveTecPageInteractor(
            alohaRepository = get(),
            authInteractor = get(),
            loyaltyInteractor = get(),
            storeListInteractor = get(),
            preferenceStorage = get(),
            storesProductsInteractor = get()
        ) }
    }
}
