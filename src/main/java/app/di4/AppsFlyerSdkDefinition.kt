/*
 * Hands Koin the SDK given at construction and ignores scope and parameters, so every lookup gets
 * that same object.
 */
package app.di4

import com.caltano.platform.app.external.AndroidAppsFlyerNativeSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single returning the captured AppsFlyer SDK.
class AppsFlyerSdkDefinition(val sdk: AndroidAppsFlyerNativeSdk) :
    Function2<Scope, ParametersHolder, AndroidAppsFlyerNativeSdk> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidAppsFlyerNativeSdk {
        return sdk
    }
}
