/*
 * Supplies Koin with either the shopping list database or the telemetry data source, fixed by
 * which constructor built the instance. The telemetry branch passes this scope and the value 1 to
 * a LeadingIconClickOrTelemetryProvider, along with a true flag, when it creates the data source.
 */
package app.di.modules5

import com.caltano.platform.data.shoppinglist.impl.database.DatabaseDriverFactory
import com.caltano.platform.data.shoppinglist.impl.database.ShoppingListDb
import com.caltano.platform.data.telemetry.DefaultTelemetryDataSource
import com.caltano.platform.data.telemetry.koin.AndroidTelemetryDataKoinModuleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.compose.searchbar.LeadingIconClickOrTelemetryProvider

internal class DataSourceSingleDefinitions : (Scope, ParametersHolder) -> Any {
    /**
     * Only the constructors set this, and invoke treats any non-zero value as telemetry.
     */
    val variant: Int

    constructor() {
        variant = 0
    }

    // The provider only selects the telemetry data source definition.
    @Suppress("UNUSED_PARAMETER")
    constructor(provider: AndroidTelemetryDataKoinModuleProvider) {
        variant = 1
    }

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (variant) {
            0 -> ShoppingListDb(scope.get<DatabaseDriverFactory>())

            else -> DefaultTelemetryDataSource(
                LeadingIconClickOrTelemetryProvider(scope, 1),
                true,
            )
        }
    }
}
