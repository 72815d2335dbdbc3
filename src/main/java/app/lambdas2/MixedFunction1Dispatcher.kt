package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.ads.di.ShopperAdsDefinition
import app.borders.BackgroundOrRepositoryFactory
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressInteractor
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressRepository
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Function1 whose [kind] picks one of three lambdas: the expanded balance style's default headline tap
 * (ignores the string), declaring a string navigation argument that defaults to an empty string, or
 * registering the shopper address interactor and repository as singletons in a Koin module.
 */
class MixedFunction1Dispatcher(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Needed for the Definition casts below, which check only the function type at runtime, so a
     * wrong factory fails when Koin resolves it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (kind) {
        // The expanded style's default headline tap: ignores the component id.
        0 -> {
            p0 as String
            Unit
        }
        1 -> {
            val navArgumentBuilder = p0 as NavArgumentBuilder
            navArgumentBuilder.type = NavType.StringType
            // With a default set, the route may omit this argument and it then reads as the
            // default.
            navArgumentBuilder.defaultValue = ""
            Unit
        }
        else -> {
            val module = p0 as Module
            module.single<DefaultShopperAddressInteractor>(
                definition = ShopperAdsDefinition(1) as Definition<DefaultShopperAddressInteractor>
            )
            module.single<DefaultShopperAddressRepository>(
                definition = BackgroundOrRepositoryFactory(1) as Definition<DefaultShopperAddressRepository>
            )
            Unit
        }
    }
}
