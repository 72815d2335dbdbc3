/*
 * Shows the empty-state sample page. SampleScreen gets the component entry and the content of
 * SwiftlyEmptyStateSampleContent, with null and 0L in place of the modifier, alignment and other
 * options.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.EmptyStateScreenContent;

public abstract class SwiftlyEmptyStateSampleScreenKt {
    public static final void SwiftlyEmptyStateSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1260033284);
        // Skips the body only when no flag bits are set and the composer allows skipping.
        if (i == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyEmptyState, null, null, null, 0L, SwiftlyEmptyStateSampleContent.INSTANCE.getInstance(), composerImpl, 196614, 30);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // Null means no restart scope was kept, so no restart block is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new EmptyStateScreenContent(i));
        }
    }
}
