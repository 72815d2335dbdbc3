/*
 * Hands Koin the BrimeLio SDK given at construction and ignores scope and parameters.
 * BrimeLioLoggerDefinition later takes it from the scope.
 */
package app.di4

import com.caltano.platform.app.external.AndroidBrimeLioNativeSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single returning the captured BrimeLio SDK.
class BrimeLioSdkDefinition(val sdk: AndroidBrimeLioNativeSdk) :
    Function2<Scope, ParametersHolder, AndroidBrimeLioNativeSdk> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AndroidBrimeLioNativeSdk {
        return sdk
    }
}
