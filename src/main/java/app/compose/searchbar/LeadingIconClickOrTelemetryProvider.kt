package app.compose.searchbar

import com.caltano.platform.swiftlyservice.telemetry.api.TelemetryApi
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import org.koin.core.scope.Scope

// kind 0 reports a leading icon click; any other kind resolves the TelemetryApi from a Koin scope
class LeadingIconClickOrTelemetryProvider(
    val target: Any?,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val viewState = target as SwiftlySearchBarViewState
                // If the callback is null, no click is reported, but Unit is still returned.
                viewState.onLeadingIconClicked?.invoke(viewState.id)
                Unit
            }
            else -> (target as Scope).get<TelemetryApi>()
        }
    }
}
