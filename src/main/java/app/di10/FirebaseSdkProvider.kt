/*
 * Koin definition that returns the AndroidFirebaseNativeSdk it was built with on every call,
 * ignoring the scope and any parameters.
 */
package app.di10

import com.caltano.platform.app.external.AndroidFirebaseNativeSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirebaseSdkProvider(
    private val firebaseSdk: AndroidFirebaseNativeSdk,
) : (Scope, ParametersHolder) -> AndroidFirebaseNativeSdk {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = firebaseSdk
}
