/*
 * Supplies a TelemetryApi by calling the data source's own telemetryApiProvider function on every
 * invoke and casting its result.
 */
package app.telemetry;

import com.caltano.platform.data.telemetry.DefaultTelemetryDataSource;
import com.caltano.platform.swiftlyservice.telemetry.api.TelemetryApi;

import kotlin.jvm.functions.Function0;

public final class TelemetryApiProvider implements Function0 {
    public final DefaultTelemetryDataSource source;

    public TelemetryApiProvider(DefaultTelemetryDataSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so each call gets whatever that function returns; a result that
        // is not a TelemetryApi throws ClassCastException.
        return (TelemetryApi) this.source.telemetryApiProvider.invoke();
    }
}
