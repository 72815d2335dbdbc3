package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.Prop65SampleContent;

/**
 * Sample screen for Component.SwiftlyProp65. A nonzero i forces the body to run even when skipping
 * is possible.
 */
public abstract class SwiftlyProp65SampleScreenKt {
    public static final void SwiftlyProp65SampleScreen(int i, Composer composer) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(250112064);
        // With i of 0 the body runs only if the composer cannot skip; otherwise the old content
        // stays.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            SampleScreenKt.SampleScreen_FHprtrg(Component.SwiftlyProp65, null, null, null, 0L, ComposableSingletons$SwiftlyProp65SampleScreenKt.prop65Samples, startRestartGroup, 196614, 30);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();
        // A null scope leaves nothing attached for i.
        if (endRestartGroup != null) {
            endRestartGroup.d = new Prop65SampleContent(i);
        }
    }
}
