// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// Video player settings; no video plays here, so they are not kept.
package com.appnexus.opensdk;

public class ANVideoPlayerSettings {
    private static final ANVideoPlayerSettings INSTANCE = new ANVideoPlayerSettings();

    public static ANVideoPlayerSettings getVideoPlayerSettings() {
        return INSTANCE;
    }

    public void shouldShowClickThroughControl(boolean show) {
    }

    public void shouldShowTopBar(boolean show) {
    }

    public void shouldShowAdText(boolean show) {
    }

    public void shouldShowVolumeControl(boolean show) {
    }

    public void shouldShowSkip(boolean show) {
    }

    public void shouldShowFullScreenControl(boolean show) {
    }
}
