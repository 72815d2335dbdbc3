/*
 * Performs one of three actions on its input by id: id 0 binds ServiceFactoryLambda(0) as a Koin
 * module's LocationPermission definition, id 1 calls the given callback with "UpdateQuantity", and
 * id 2 logs a debug message, while other ids do nothing.
 */
package app.wiring

import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.util.slog
import org.koin.core.definition.Definition
import org.koin.core.module.Module

public class PermissionModuleLambda(public final val id: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // Registers the location permission as a singleton in the module.
                val module = value as Module
                module.single<LocationPermission>(
                    definition = ServiceFactoryLambda(0) as Definition<LocationPermission>)
            }
            1 -> {
                val emit = value as Function1<String, Any?>
                emit("UpdateQuantity")
            }
            2 -> slog.d { "SwiftlyVProductCard 'NewPrice' card tapped" }
            else -> {}
        }
    }
}
