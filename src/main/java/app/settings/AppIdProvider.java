/*
 * Returns the app id from the package configuration of the coordinator's configuration provider,
 * read again on every invoke.
 */
package app.settings;

import com.caltano.platform.framework.config.AppConfigurationProviderImpl;
import com.caltano.platform.framework.data.cache.DefaultAnalyticsCoordinator;

import kotlin.jvm.functions.Function0;

public final class AppIdProvider implements Function0 {
    public final DefaultAnalyticsCoordinator coordinator;

    public AppIdProvider(DefaultAnalyticsCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        // The cast expects appConfigProvider to be an AppConfigurationProviderImpl; any other
        // implementation throws ClassCastException here.
        return ((AppConfigurationProviderImpl) coordinator.appConfigProvider).getPackageConfiguration().getAppId();
    }
}
