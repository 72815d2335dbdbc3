/*
 * Returns the package configuration's internal-build flag as text, read anew from the
 * coordinator's configuration provider on each invoke.
 */
package app.settings;

import com.caltano.platform.framework.config.AppConfigurationProviderImpl;
import com.caltano.platform.framework.data.cache.DefaultAnalyticsCoordinator;

import kotlin.jvm.functions.Function0;

public final class InternalBuildProvider implements Function0 {
    public final DefaultAnalyticsCoordinator coordinator;

    public InternalBuildProvider(DefaultAnalyticsCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        // String.valueOf turns the flag into text, so true becomes "true", and callers receive a
        // String rather than a boolean.
        return String.valueOf(((AppConfigurationProviderImpl) coordinator.appConfigProvider).getPackageConfiguration().isInternalBuild());
    }
}
