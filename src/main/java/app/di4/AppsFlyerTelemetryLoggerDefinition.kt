/*
 * Shares one Function2 between a Koin logger factory and a text-change callback, picked by id. For
 * id 0, p1 is a Scope and captured is the AppsFlyer SDK. For any other id, p1 and p2 are two
 * Strings and captured is the update-account view model.
 */
package app.di4

import com.caltano.platform.app.external.AndroidAppsFlyerNativeSdk
import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.AndroidUpdateShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountIntent.OnTextChanged
import com.caltano.platform.telemetry.logger.AppsFlyerTelemetryLogger
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

// id 0: Koin single building the AppsFlyer logger; otherwise forwards a text change to the captured view model.
class AppsFlyerTelemetryLoggerDefinition(
    val captured: Any?,
    val id: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p1 as Scope
                // The dispatcher is looked up under analyticsDispatcherQualifier, so a
                // CoroutineDispatcher must be bound under that qualifier.
                return AppsFlyerTelemetryLogger(
                    scope.get<CoroutineDispatcher>(analyticsDispatcherQualifier),
                    captured as AndroidAppsFlyerNativeSdk
                )
            }

            else -> {
                val changed = OnTextChanged(p1 as String, p2 as String)
                (captured as AndroidUpdateShopperAccountViewModel).onIntent(changed)
                return Unit
            }
        }
    }
}
