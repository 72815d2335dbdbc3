/*
 * Returns the version string from the package configuration of the coordinator's configuration
 * provider, read anew on each invoke.
 */
package app.settings;

import com.caltano.platform.framework.config.AppConfigurationProviderImpl;
import com.caltano.platform.framework.data.cache.DefaultAnalyticsCoordinator;

import kotlin.jvm.functions.Function0;

public final class AppVersionProvider implements Function0 {
    public final DefaultAnalyticsCoordinator coordinator;

    public AppVersionProvider(DefaultAnalyticsCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        // The cast expects an AppConfigurationProviderImpl, and any other provider type throws
        // ClassCastException here.
        return ((AppConfigurationProviderImpl) coordinator.appConfigProvider).getPackageConfiguration().getVersionString();
    }
}
