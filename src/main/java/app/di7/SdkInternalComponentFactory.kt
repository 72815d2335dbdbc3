package app.di7

import com.google.mlkit.common.sdkinternal.zzp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SdkInternalComponentFactory : (Scope, ParametersHolder) -> zzp {
    /**
     * Creates a fresh zzp per call, reading neither the scope nor the parameters. Kotlin can't
     * call the obfuscated class's constructor directly, so it is called by reflection.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): zzp = zzp::class.java.getDeclaredConstructor().newInstance()
}
