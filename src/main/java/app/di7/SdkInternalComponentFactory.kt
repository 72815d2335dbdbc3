package app.di7

import com.google.mlkit.common.sdkinternal.zzp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SdkInternalComponentFactory : (Scope, ParametersHolder) -> zzp {
    /**
     * Creates a fresh zzp per call, reading neither the scope nor the parameters.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): zzp = zzp()
}
