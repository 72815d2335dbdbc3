package app.di.support

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass

object KoinClassRefs {
    // Checks the scope and the parameters for null under the given names, then returns the class as a KClass.
    @JvmStatic
    fun Scope?.resolveKotlinClass(scopeName: String, holder: ParametersHolder?, holderName: String, c: Class<*>): KClass<*> {
        // Both checks throw with the given names in the message before c is converted. c itself is
        // never checked.
        Intrinsics.checkNotNullParameter(this, scopeName)
        Intrinsics.checkNotNullParameter(holder, holderName)
        return c.kotlin
    }
}
