/*
 * Koin calls this creation function with the resolving scope and never reads the parameters.
 * CoreServicesModuleFunction binds variant 0 as a factory under viewModelDispatcherQualifier, so
 * each lookup gets a dispatcher backed by its own new thread. FulfillmentModuleFunction uses
 * variant 1 for the store locator map view model.
 */
package app.core.di

import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModel
import com.caltano.platform.priretix.presentation.map.AndroidStoreLocatorMapViewModel
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Case 0 builds a single-thread dispatcher; any other value builds the store locator map view model.
public class StoreLocatorDispatcherFactory(public val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    public override operator fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any = when(variant) {
        0 -> {
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        }
        else -> {
            AndroidStoreLocatorMapViewModel(p1.get<StoreLocatorMapViewModel>())
        }
    }
}
