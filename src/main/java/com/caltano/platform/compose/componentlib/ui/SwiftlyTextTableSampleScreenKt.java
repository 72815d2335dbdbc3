package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.TextTableSampleScreenRestart;

public abstract class SwiftlyTextTableSampleScreenKt {
    /**
     * Sample screen for the text table. It takes no parameters, so a non-zero i always forces a
     * run.
     */
    public static final void SwiftlyTextTableSampleScreen(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1635156070);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyTextTable;
            // 196614 marks the component (6) and the content (196608) static. 30 = 2 + 4 + 8 + 16
            // leaves parameters 1–4 at their defaults.
            SampleScreenKt.SampleScreen_FHprtrg(component, null, null, null, 0L, ComposableSingletons$SwiftlyTextTableSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TextTableSampleScreenRestart(i);
        }
    }
}
