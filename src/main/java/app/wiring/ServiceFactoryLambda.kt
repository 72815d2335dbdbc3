/*
 * Acts as a Koin definition that builds an object by id from the scope and ignores the parameters
 * holder: id 0 builds a MobileLocationPermission, and any other id wraps the scope's
 * ShoppingListSearchScreenViewModel in an Android view model.
 */
package app.wiring

import com.caltano.platform.domain.storelocator.MobileLocationPermission
import com.caltano.platform.feature.shoppinglist.presentation.AndroidShoppingListSearchScreenViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenViewModel
import dev.icerock.moko.permissions.PermissionsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ServiceFactoryLambda(public final val id: Int) : Function2<Scope, ParametersHolder, Any> {
    public override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return when (id) {
            // Each get throws if the scope has no definition for that type, so these three must be
            // registered before this definition is resolved.
            0 -> MobileLocationPermission(
                scope.get<PermissionsController>(),
                scope.get<DefaultSwiftlyLogger>(),
                scope.get<AppConfigurationProvider>())
            else -> {
                val vm: ShoppingListSearchScreenViewModel = scope.get<ShoppingListSearchScreenViewModel>()
                AndroidShoppingListSearchScreenViewModel(vm)
            }
        }
    }
}
