/*
 * Kind 0 calls the given emitter with pendingTelemetry. Any other kind returns a copy of a loyalty
 * id model state with isSettingUpAnonymous set to false.
 */
package app.telemetry2

import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdModelState

class EmitTelemetryOrStateReducer(private val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val emit = p1 as (String) -> Unit
            emit("pendingTelemetry")
        }

        else -> {
            val state = p1 as LinkLoyaltyIdModelState
            state.copy(isSettingUpAnonymous = false)
        }
    }
}
