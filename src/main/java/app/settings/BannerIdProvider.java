/*
 * Returns the banner id from the tenant configuration, not the package configuration, of the
 * coordinator's configuration provider, on each invoke.
 */
package app.settings;

import com.caltano.platform.framework.config.AppConfigurationProviderImpl;
import com.caltano.platform.framework.data.cache.DefaultAnalyticsCoordinator;

import kotlin.jvm.functions.Function0;

public final class BannerIdProvider implements Function0 {
    public final DefaultAnalyticsCoordinator coordinator;

    public BannerIdProvider(DefaultAnalyticsCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        // The cast expects appConfigProvider to be an AppConfigurationProviderImpl and throws
        // ClassCastException otherwise.
        return ((AppConfigurationProviderImpl) coordinator.appConfigProvider).getTenantConfiguration().getBannerId();
    }
}
