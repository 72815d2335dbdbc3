package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.TextSampleScreenRestart;

public abstract class SwiftlyTextSampleScreenKt {
    /**
     * Sample screen for text. A non-zero i can only be the force bit, which overrides skipping.
     */
    public static final void SwiftlyTextSampleScreen(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1460931882);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyText;
            // The component and the content lambda are marked static by 196614 = 6 + 196608. Mask
            // 30 defaults parameters 1–4.
            SampleScreenKt.SampleScreen_FHprtrg(component, null, null, null, 0L, ComposableSingletons$SwiftlyTextSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new TextSampleScreenRestart(i);
        }
    }
}
