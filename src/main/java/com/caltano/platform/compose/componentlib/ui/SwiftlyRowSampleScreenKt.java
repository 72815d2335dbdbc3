package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.RowScreenContent;

/**
 * Row sample screen. It renders a shared singleton content lambda and holds no state of its own.
 */
public abstract class SwiftlyRowSampleScreenKt {
    public static final void SwiftlyRowSampleScreen(int changedFlags, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-763161030);
        // With zero change flags on a skipping composer, the previous output is kept.
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen_FHprtrg(Component.SwiftlyRow, null, null, null, 0L, ComposableSingletons$SwiftlyRowSampleScreenKt.rowLambda1, composerImpl, 196614, 30);
        }
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Registered only when endRestartGroup returns a scope, so invalidation can rerun this
            // screen with the same flags.
            recomposeScope.d = new RowScreenContent(changedFlags);
        }
    }
}
