/*
 * Supplies, on each invocation, a new `AndroidEnvironmentSwitcher` built from the held `App` and
 * that app's environment switcher configuration.
 */
package app.environment;

import com.caltano.platform.app.sdk.AndroidEnvironmentSwitcher;
import com.caltano.salfs.App;

import kotlin.jvm.functions.Function0;

public final class EnvironmentSwitcherFactory implements Function0 {
    public final App app;

    public EnvironmentSwitcherFactory(App app) {
        this.app = app;
    }

    @Override
    public final Object invoke() {
        // The configuration is read from `internalConfiguration` at call time rather than at
        // construction, so later changes to it are seen.
        return new AndroidEnvironmentSwitcher(this.app, this.app.internalConfiguration.getEnvironmentSwitcherConfiguration());
    }
}
