/*
 * Builds a new OpenTelemetry LogLimits on each get by running the stored configurer on a fresh
 * LogLimitsConfigImpl, then building its builder.
 */
package app.logging

import io.embrace.opentelemetry.kotlin.init.LogLimitsConfigImpl
import io.opentelemetry.sdk.logs.LogLimits
import java.util.function.Supplier

class LogLimitsSupplier(
    @JvmField val configurer: LogLimitsConfigImpl.() -> Unit,
) : Supplier<LogLimits> {
    override fun get(): LogLimits = LogLimitsConfigImpl().apply { configurer() }.builder.build()
}
