/*
 * Configures a non-null boolean navigation argument whose default value is taken from the start
 * event it was built with.
 */
package app.navigation7

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent.StartPrireTix

class SelectorEnabledNavArgument(
    private val event: ExternalEvent,
) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.nullable = false

        val startSelectorEvent = event as? StartPrireTix
        // An event that is not a StartPrireTix falls back to true; a StartPrireTix event supplies
        // its showFlyersButton flag instead.
        builder.defaultValue = startSelectorEvent?.showFlyersButton ?: true
    }
}
