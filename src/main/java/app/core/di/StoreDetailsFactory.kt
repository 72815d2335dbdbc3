/*
 * Koin calls this creation function with the resolving scope and parameters, and it never reads
 * the parameters. CoreServicesModuleFunction binds variant 0 under ioDispatcherQualifier, and
 * FulfillmentModuleFunction binds variant 1 as the store details view model factory.
 */
package app.core.di

import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsViewModelV2
import com.caltano.platform.priretix.presentation.storedetails.AndroidStoreDetailsViewModelV2
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Case 0 supplies a shared dispatcher; any other value builds the store details view model.
public class StoreDetailsFactory(public val variant: Int) : Function2<Scope, ParametersHolder, Any> {
    public override operator fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Any = when(variant) {
        0 -> {
            Dispatchers.IO
        }
        else -> {
            AndroidStoreDetailsViewModelV2(p1.get<StoreDetailsViewModelV2>())
        }
    }
}
