/*
 * Runnable that requests a feature flag reload on whichever thread runs it, after a short pause.
 */
package featureflags;

import com.brimelio.android.BrimeLioFeatureFlags;

public final class FeatureFlagReloader implements Runnable {
    public final BrimeLioFeatureFlags featureFlags;

    public FeatureFlagReloader(BrimeLioFeatureFlags brimeLioFeatureFlags) {
        this.featureFlags = brimeLioFeatureFlags;
    }

    // Waits briefly, then reloads the feature flags; failures are only printed.
    public final void run() {
        try {
            // The pause is 5 ms. An interrupt during the sleep falls into the catch, and then no
            // reload is requested.
            Thread.sleep(5L);
            this.featureFlags.reloadFeatureFlagsRequest();
        } catch (Exception e) {
            System.err.println(e);
        }
    }
}
