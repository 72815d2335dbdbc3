package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.ToggleTileSampleScreenRestart;

public abstract class SwiftlyToggleTileSampleScreenKt {
    /**
     * Sample screen for the toggle tile. Any non-zero i is the force flag and bypasses the skip
     * path.
     */
    public static final void SwiftlyToggleTileSampleScreen(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-400977088);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyToggleTile;
            // 196614 = 6 + 196608 marks the first and sixth arguments static. With default mask
            // 30, parameters 1 to 4 use their defaults.
            SampleScreenKt.SampleScreen_FHprtrg(component, null, null, null, 0L, ComposableSingletons$SwiftlyToggleTileSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ToggleTileSampleScreenRestart(i);
        }
    }
}
