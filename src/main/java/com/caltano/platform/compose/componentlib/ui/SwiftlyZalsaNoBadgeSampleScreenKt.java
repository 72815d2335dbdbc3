/*
 * Shows the ZalsaNoBadge sample. It calls SampleScreen with Component.SwiftlyZalsaNoBadge and the
 * lambda from getRewardBadgeLambda1 inside a restart group, then registers a
 * ZalsaNoBadgeSampleContent made from i.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.ZalsaNoBadgeSampleContent;

public abstract class SwiftlyZalsaNoBadgeSampleScreenKt {
    /**
     * Call this only from inside a composition. startRestartGroup and endRestartGroup always run
     * as a pair, whichever branch is taken.
     */
    public static final void SwiftlyZalsaNoBadgeSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(779326946);
        // Only i equal to 0, together with a composer that reports it may skip, skips the body.
        if (i != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyZalsaNoBadge, null, null, null, 0L, ComposableSingletonsSwiftlyZalsaNoBadgeSampleScreenKt.getRewardBadgeLambda1(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // Nothing is stored when endRestartGroup returns null. Otherwise
        // ZalsaNoBadgeSampleContent(i) goes on the scope with the same flags.
        if (scope != null) {
            scope.updateScope(new ZalsaNoBadgeSampleContent(i));
        }
    }
}
