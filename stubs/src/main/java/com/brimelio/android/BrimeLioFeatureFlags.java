// Stand-in for the "brimelio" analytics client (com.brimelio.android): its feature flags, which
// have nothing to reload.
package com.brimelio.android;

public class BrimeLioFeatureFlags {
    public void reloadFeatureFlagsRequest() {
    }
}
