/*
 * Koin definition that hands back the SDK instance given to its constructor on every call,
 * ignoring the scope and the parameters.
 */
package app.di4

import com.caltano.platform.app.external.AndroidAmplitudeExperimentNativeSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AmplitudeExperimentSdkDefinition(private val sdk: AndroidAmplitudeExperimentNativeSdk) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = sdk
}
