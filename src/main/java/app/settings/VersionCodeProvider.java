/*
 * Returns the package configuration's version code as text, read anew from the coordinator's
 * configuration provider on each invoke.
 */
package app.settings;

import com.caltano.platform.framework.config.AppConfigurationProviderImpl;
import com.caltano.platform.framework.data.cache.DefaultAnalyticsCoordinator;

import kotlin.jvm.functions.Function0;

public final class VersionCodeProvider implements Function0 {
    public final DefaultAnalyticsCoordinator coordinator;

    public VersionCodeProvider(DefaultAnalyticsCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        // String.valueOf converts the code, so 42 becomes "42". The cast throws ClassCastException
        // for any provider other than AppConfigurationProviderImpl.
        return String.valueOf(((AppConfigurationProviderImpl) coordinator.appConfigProvider).getPackageConfiguration().getVersionCode());
    }
}
