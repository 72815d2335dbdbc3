/*
 * Supplies the analytics id on demand by asking the coordinator's userAgentProvider each time
 * invoke runs, so the current value is read rather than one fixed at construction.
 */
package app.settings;

import com.caltano.platform.framework.data.cache.DefaultAnalyticsCoordinator;

import kotlin.jvm.functions.Function0;

public final class AnalyticsIdProvider implements Function0 {
    public final DefaultAnalyticsCoordinator coordinator;

    public AnalyticsIdProvider(DefaultAnalyticsCoordinator defaultAnalyticsCoordinator) {
        this.coordinator = defaultAnalyticsCoordinator;
    }

    @Override
    public final Object invoke() {
        return this.coordinator.userAgentProvider.getAnalyticsId();
    }
}
