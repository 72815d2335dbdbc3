/*
 * Shows the selection demo in SampleScreen, using Component.SwiftlySelection and the screen
 * content held by SwiftlySelectionSampleComposables.INSTANCE, with null and 0L for the remaining
 * options. Zero flags together with a skipping composer keep the previous output.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.SelectionScreenContent;

public abstract class SwiftlySelectionSampleScreenKt {
    public static final void SwiftlySelectionSampleScreen(int changedFlags, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(2074217786);
        if (changedFlags == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlySelection, null, null, null, 0L, SwiftlySelectionSampleComposables.INSTANCE.getScreenContent(), composerImpl, 196614, 30);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        // SelectionScreenContent receives the flags so Compose can rerun this screen without
        // involving its caller.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SelectionScreenContent(changedFlags));
        }
    }
}
