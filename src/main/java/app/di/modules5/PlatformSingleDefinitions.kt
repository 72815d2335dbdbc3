/*
 * Creates platform-level singletons for Koin by variant: 0 gives a DatabaseDriverFactory built
 * from the Android Context in scope, the factory that ShoppingListDb is constructed from, and any
 * other value gives telemetry batch persistence over an Okio file provider.
 */
package app.di.modules5

import android.content.Context
import com.caltano.platform.data.shoppinglist.impl.database.DatabaseDriverFactory
import com.caltano.platform.data.telemetry.AndroidOkioFileProvider
import com.caltano.platform.data.telemetry.OkioBatcherPersistence
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlatformSingleDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (variant) {
            0 -> DatabaseDriverFactory(context = scope.get<Context>())

            else -> OkioBatcherPersistence(
                okioFileProvider = scope.get<AndroidOkioFileProvider>(),
            )
        }
    }
}
