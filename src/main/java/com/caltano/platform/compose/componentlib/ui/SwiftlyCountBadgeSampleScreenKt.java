/*
 * Shows the count badge sample. It calls SampleScreen with Component.SwiftlyCountBadge and the
 * static screenContent lambda, then stores a CountBadgeSampleContent built from i on the restart
 * scope.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.CountBadgeSampleContent;

public abstract class SwiftlyCountBadgeSampleScreenKt {
    public static final void SwiftlyCountBadgeSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(2035053020);
        // With i at 0 and skipping allowed, skipToGroupEnd keeps the last badge output. Otherwise
        // SampleScreen is called again.
        if (i != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyCountBadge, null, null, null, 0L, ComposableSingletons$SwiftlyCountBadgeSampleScreenKt.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CountBadgeSampleContent(i));
        }
    }
}
