package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.StoreLocatorSampleScreenRestart;

public abstract class SwiftlyStoreLocatorSampleScreenKt {
    /**
     * Sample screen for the store locator. Only the force bit can make i non-zero, and it
     * overrides skipping.
     */
    public static final void SwiftlyStoreLocatorSampleScreen(final int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(910681242);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyStoreLocator;
            // The component (6) and the content lambda (196608) are flagged static. Default mask
            // 30 = 2 + 4 + 8 + 16 covers parameters 1–4.
            SampleScreenKt.SampleScreen_FHprtrg(component, null, null, null, 0L, ComposableSingletons$SwiftlyStoreLocatorSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new StoreLocatorSampleScreenRestart(i);
        }
    }
}
