/*
 * Draws the single-tile sample screen in a restart group: with changed at 0 and skipping allowed
 * the body is skipped, otherwise SampleScreen shows the SwiftlyTile component using
 * getTileSampleContent.
 */
package com.amplitude.experiment.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import g4.SwiftlyCircularCorePreviewComposable;

import com.caltano.platform.compose.componentlib.Component;
import com.caltano.platform.compose.componentlib.ui.ComposableSingletonsSwiftlyTileSampleScreenKt;
import com.caltano.platform.compose.componentlib.ui.SampleScreenKt;

public abstract class SwiftlyTileSampleScreenKt {
    public static final void SwiftlyTileSampleScreen(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1903497112);
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyTile, null, null, null, 0L, ComposableSingletonsSwiftlyTileSampleScreenKt.getTileSampleContent(), composerImpl, 196614, 30);
        }
        // endRestartGroup may return null, and only a returned scope gets the restart block, built
        // from the same changed value and the constant 1.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block re-enters with the same changed flags.
            scope.updateScope(new SwiftlyCircularCorePreviewComposable(changed, 1));
        }
    }
}
