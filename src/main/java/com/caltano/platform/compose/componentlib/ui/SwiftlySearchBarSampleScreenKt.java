/*
 * Shows the search bar demo through SampleScreen, using Component.SwiftlySearchBar and the content
 * from getSearchBarLambda1, passing null and 0L for the other options. When the flags are zero and
 * skipping is allowed, the previous output stays.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import unnamed.ComponentPreviewComposable;

public abstract class SwiftlySearchBarSampleScreenKt {
    public static final void SwiftlySearchBarSampleScreen(int changedFlags, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1309070426);
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlySearchBar, null, null, null, 0L, SwiftlySearchBarSampleScreenKtKt.getSearchBarLambda1(), composerImpl, 196614, 30);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        // Only a non-null scope receives the restart block, which keeps the flags.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ComponentPreviewComposable(changedFlags, 1));
        }
    }
}
