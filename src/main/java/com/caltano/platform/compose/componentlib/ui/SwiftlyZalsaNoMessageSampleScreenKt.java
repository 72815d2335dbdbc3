/*
 * Shows the ZalsaNoMessage sample. It calls SampleScreen with Component.SwiftlyZalsaNoMessage and
 * the lambda from getRewardMessageLambda1 inside a restart group, then registers a
 * ZalsaNoMessageSampleContent made from i.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.ZalsaNoMessageSampleContent;

public abstract class SwiftlyZalsaNoMessageSampleScreenKt {
    /**
     * Call this only inside a composition. Its restart group opens and closes on both branches, so
     * the group structure stays balanced.
     */
    public static final void SwiftlyZalsaNoMessageSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(688969242);
        // The body is skipped only when i is 0 and the composer may skip. Any other case calls
        // SampleScreen.
        if (i != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyZalsaNoMessage, null, null, null, 0L, ComposableSingletonsSwiftlyZalsaNoMessageSampleScreenKt.getRewardMessageLambda1(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // Nothing is stored when endRestartGroup returns null. Otherwise
        // ZalsaNoMessageSampleContent(i) goes on the scope with the same flags.
        if (scope != null) {
            scope.updateScope(new ZalsaNoMessageSampleContent(i));
        }
    }
}
