// Stand-in for Embrace's OpenTelemetry config (io.embrace:embrace-android-sdk): holds a plain
// OpenTelemetry log limits builder.
package io.embrace.opentelemetry.kotlin.init

import io.opentelemetry.sdk.logs.LogLimits
import io.opentelemetry.sdk.logs.LogLimitsBuilder

class LogLimitsConfigImpl {
    val builder: LogLimitsBuilder = LogLimits.builder()
}
