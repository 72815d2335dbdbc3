/*
 * Holds one SwiftlyAdsTelemetryDataSource, created by AdsTelemetryDataSourceFactory the first time
 * getInstance runs and reused on every later call.
 */
package com.caltano.platform.data.ads;

import app.data.callbacks.AdsTelemetryDataSourceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class SwiftlyAdsTelemetryDataSource$Companion {
    public static final SwiftlyAdsTelemetryDataSource$Companion INSTANCE = new SwiftlyAdsTelemetryDataSource$Companion();
    public static final Lazy lazyInstance = LazyKt.lazy(new AdsTelemetryDataSourceFactory());

    @NotNull
    public static SwiftlyAdsTelemetryDataSource getInstance() {
        // The raw Lazy returns Object, so the cast throws ClassCastException if the factory builds
        // another type.
        return (SwiftlyAdsTelemetryDataSource) lazyInstance.getValue();
    }
}
