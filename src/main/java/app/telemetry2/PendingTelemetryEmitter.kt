/*
 * Passes the fixed text "pendingTelemetry" to whatever emit callback it receives.
 */
package app.telemetry2

class PendingTelemetryEmitter : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) {
        emit("pendingTelemetry")
    }
}
