/*
 * Shares one Function2 between an Embrace logger factory and a password-change callback, picked by
 * id. captured holds the SDK for id 0 and the complete-account view model for any other id.
 */
package app.di4

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.AndroidCompleteShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountIntent.OnPasswordChanged
import com.caltano.platform.telemetry.external.EmbraceNativeSdk
import com.caltano.platform.telemetry.logger.EmbraceTelemetryLogger

// id 0: Koin single building the Embrace logger; otherwise forwards a password change to the captured view model.
class EmbraceTelemetryLoggerDefinition(
    val captured: Any?,
    val id: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            // Builds a new logger on each call around the captured SDK. p1 and p2 are not read.
            0 -> return EmbraceTelemetryLogger(captured as EmbraceNativeSdk)

            else -> {
                // Both arguments must be Strings, or the cast throws before onIntent is reached.
                val changed = OnPasswordChanged(p1 as String, p2 as String)
                (captured as AndroidCompleteShopperAccountViewModel).onIntent(changed)
                return Unit
            }
        }
    }
}
