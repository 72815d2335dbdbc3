/*
 * Koin definition whose result depends on selector. Selector 0 creates a new
 * DefaultSwiftlyImageFileProvider. Any other value wraps an InputDeliveryAddressViewModel resolved
 * from the calling scope.
 */
package koinmodules

import com.caltano.platform.app.sdk.DefaultSwiftlyImageFileProvider
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressViewModel
import com.caltano.platform.priretix.presentation.delivery.AndroidInputDeliveryAddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactoryLambda(private val selector: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return when (selector) {
            0 -> {
                DefaultSwiftlyImageFileProvider()
              }
            else -> {
                // Resolves with no qualifier and no parameters. Koin throws if no matching
                // definition is registered.
                AndroidInputDeliveryAddressViewModel(scope.get<InputDeliveryAddressViewModel>(null, null))
              }
        }
    }
}
