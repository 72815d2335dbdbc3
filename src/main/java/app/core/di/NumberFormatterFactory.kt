/*
 * A Koin creation function that returns a new AndroidSwiftlyNumberFormatter per call.
 * CoreServicesModuleFunction binds it as a factory under SwiftlyNumberFormatter, so each lookup
 * gets a fresh formatter.
 */
package app.core.di

import com.caltano.platform.util.android.AndroidSwiftlyNumberFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class NumberFormatterFactory : Function2<@ParameterName(name = "it") Scope, @ParameterName(name = "p1") ParametersHolder, AndroidSwiftlyNumberFormatter> {
    public override operator fun invoke(it: Scope, p1: ParametersHolder): AndroidSwiftlyNumberFormatter =
            AndroidSwiftlyNumberFormatter()
}
