package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.ZalsaNoMessageSampleContent;

public abstract class SwiftlyZalsaNoMessageSampleScreenKt {
    /**
     * Content comes from the shared screenContent singleton, not a new lambda. The body is skipped
     * only when i is 0 and skipping is allowed.
     */
    public static final void SwiftlyZalsaNoMessageSampleScreen(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(688969242);
        if (i != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen_FHprtrg(Component.SwiftlyZalsaNoMessage, null, null, null, 0L, ComposableSingletons$SwiftlyZalsaNoMessageSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        // Nothing is stored when endRestartGroup returns null. Otherwise
        // ZalsaNoMessageSampleContent(i) goes on the scope with the same flags.
        if (scope != null) {
            scope.d = new ZalsaNoMessageSampleContent(i);
        }
    }
}
