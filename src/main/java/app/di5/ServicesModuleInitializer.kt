/*
 * Handles module setup and string callbacks according to kind. Kind 0, and any kind other than 1
 * or 2, expects a Koin Module and registers singleton definitions into it, while kinds 1 and 2
 * only cast the value to String.
 */
package app.di5

import app.di.priretix.FulfillmentDependencyFactory
import app.di.priretix.MapAndSettingsFactory
import app.di.priretix.StoreDetailsFactory
import com.caltano.platform.data.priretix.DefaultAddressResultErrorMapper
import com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource
import com.caltano.platform.data.priretix.DefaultShoppersAddressApi
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppersAddressApi
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Module builder blocks and no-op callbacks, selected by [kind].
 */
class ServicesModuleInitializer(val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val module = value as Module
                // Definition<T> is a function type with a Scope receiver, which at runtime is the
                // same two-argument function ServiceFactories implements; the unchecked cast only
                // fixes T, the type the singleton is bound under.
                module.single(definition = ServiceFactories(0) as Definition<DefaultAppRatingInteractor>)
            }
            // A null or non-String value throws ClassCastException; otherwise the string is
            // ignored.
            1 -> value as String
            2 -> value as String
            else -> {
                val module = value as Module
                // ServiceFactories(3) reaches that class's last branch and so produces a
                // ShoppersAddressApi.
                module.single(definition = ServiceFactories(3) as Definition<ShoppersAddressApi>)
                module.single(definition = FulfillmentDependencyFactory(2) as Definition<DefaultShoppersAddressApi>)
                module.single(definition = MapAndSettingsFactory(2) as Definition<DefaultShopperAddressRemoteDataSource>)
                module.single(definition = StoreDetailsFactory(2) as Definition<DefaultAddressResultErrorMapper>)
            }
        }
    }
}
