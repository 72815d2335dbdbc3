/*
 * Koin factory that builds a MobileSwiftlyPermissionController around the PermissionsController
 * resolved from the current scope; the supplied parameters are ignored.
 */
package app.permissions.di

import com.caltano.platform.permissions.MobileSwiftlyPermissionController

import dev.icerock.moko.permissions.PermissionsController

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MobilePermissionControllerFactory : (Scope, ParametersHolder) -> Any? {
    /**
     * Resolution uses no qualifier and happens on each call, so a PermissionsController definition
     * must be reachable from the scope or Koin throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? =
        MobileSwiftlyPermissionController(
            permissionsController = scope.get(qualifier = null, clazz = PermissionsController::class, parameters = null)
        )
}
