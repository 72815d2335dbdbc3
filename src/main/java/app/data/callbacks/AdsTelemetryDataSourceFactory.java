/*
 * Supplies a new DefaultAdsTelemetryDataSource on every invoke, so no two calls share an instance.
 */
package app.data.callbacks;

import com.caltano.platform.data.ads.DefaultAdsTelemetryDataSource;

import kotlin.jvm.functions.Function0;

public final class AdsTelemetryDataSourceFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new DefaultAdsTelemetryDataSource();
    }
}
