/*
 * Shows the row demo inside the shared SampleScreen scaffold, using Component.SwiftlyRow and the
 * content lambda from getRowLambda1, with null and 0L elsewhere. Zero flags and a skipping
 * composer skip the body.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.RowScreenContent;

public abstract class SwiftlyRowSampleScreenKt {
    public static final void SwiftlyRowSampleScreen(int changedFlags, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-763161030);
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyRow, null, null, null, 0L, SwiftlyRowSampleScreenKtKt.getRowLambda1(), composerImpl, 196614, 30);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        // The registered RowScreenContent reruns just this screen with the same flags.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RowScreenContent(changedFlags));
        }
    }
}
