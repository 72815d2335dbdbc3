/*
 * Supplies the inbox configuration on demand, reading it from the wrapped configuration provider
 * on each invoke.
 */
package app.config.providers;

import com.caltano.platform.framework.config.AppConfigurationProvider;
import com.caltano.platform.framework.config.AppConfigurationProviderImpl;

import kotlin.jvm.functions.Function0;

public final class InboxConfigurationProvider implements Function0 {
    public final AppConfigurationProvider provider;

    public InboxConfigurationProvider(AppConfigurationProvider appConfigurationProvider) {
        this.provider = appConfigurationProvider;
    }

    @Override
    public final Object invoke() {
        // Because of the cast, only an AppConfigurationProviderImpl works; any other
        // implementation throws ClassCastException here.
        return ((AppConfigurationProviderImpl) this.provider).getInboxConfiguration();
    }
}
