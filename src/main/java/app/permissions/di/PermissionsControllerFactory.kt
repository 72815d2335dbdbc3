/*
 * Koin factory that creates a new PermissionsControllerImpl bound to the provider's context on
 * each call, ignoring both the scope and the parameters.
 */
package app.permissions.di

import com.caltano.platform.permissions.koin.AndroidSwiftlyPermissionKoinModuleProvider

import dev.icerock.moko.permissions.PermissionsControllerImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionsControllerFactory(
    val provider: AndroidSwiftlyPermissionKoinModuleProvider
) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? =
        PermissionsControllerImpl(provider.context)
}
