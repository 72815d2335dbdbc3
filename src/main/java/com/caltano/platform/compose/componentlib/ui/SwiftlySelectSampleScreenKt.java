/*
 * Shows the select demo through SampleScreen, using Component.SwiftlySelect and the content from
 * getSelectLambda1, with null and 0L for the other options. The body is skipped when the flags are
 * zero and the composer can skip.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.SelectScreenContent;

public abstract class SwiftlySelectSampleScreenKt {
    public static final void SwiftlySelectSampleScreen(int changedFlags, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-820528628);
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlySelect, null, null, null, 0L, SwiftlySelectSampleScreenKtKt.getSelectLambda1(), composerImpl, 196614, 30);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        // The restart block keeps the flags for a later rerun of this screen only.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SelectScreenContent(changedFlags));
        }
    }
}
