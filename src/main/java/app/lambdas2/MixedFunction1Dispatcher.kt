package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.ads.di.ShopperAdsDefinition
import app.borders.BackgroundOrRepositoryFactory
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressInteractor
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressRepository
import com.caltano.platform.ui.componentCore.SwiftlyBalanceCoreStyle
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Function1 whose [kind] picks one of three lambdas: building an expanded balance style from a
 * string, declaring a string navigation argument that defaults to an empty string, or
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
        0 -> SwiftlyBalanceCoreStyle.Expanded.ignoreTapFromWrite(p0 as String)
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
