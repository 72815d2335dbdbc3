/*
 * Configures a non-null boolean navigation argument whose default value comes from the start
 * event's skip-button flag.
 */
package app.navigation7

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent.StartPrireTix

class SelectorFlagNavArgument(private val event: ExternalEvent) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.nullable = false

        val startSelectorEvent = event as? StartPrireTix
        // Any event that is not a StartPrireTix defaults this argument to false, whereas the
        // flyers argument in SelectorEnabledNavArgument falls back to true.
        builder.defaultValue = startSelectorEvent?.showSkipButton ?: false
    }
}
