package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.TabsSampleScreenRestart;

public abstract class SwiftlyTabsSampleScreenKt {
    /**
     * Sample screen for tabs. A non-zero i is the force bit, so the body runs even if the composer
     * could skip.
     */
    public static final void SwiftlyTabsSampleScreen(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-207371576);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyTabs;
            // 196614 marks the first and sixth arguments static. Default mask 30 = bits 1–4, so
            // parameters 1 to 4 are defaulted.
            SampleScreenKt.SampleScreen_FHprtrg(component, null, null, null, 0L, ComposableSingletons$SwiftlyTabsSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TabsSampleScreenRestart(i);
        }
    }
}
