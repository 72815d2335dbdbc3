/*
 * Shows the location row sample by wrapping SampleScreen, fed with getLocationRowSample from
 * ComposableSingletonsSwiftlyLocationRowSampleScreenKt, in a restart group. It ends by giving the
 * group a LocationRowSampleScreenContent made from i to rerun it.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.LocationRowSampleScreenContent;

/**
 * Sample screen for Component.SwiftlyLocationRow. A nonzero i forces the body to run even when skipping is
 * possible.
 */
public abstract class SwiftlyLocationRowSampleScreenKt {
    public static final void SwiftlyLocationRowSampleScreen(int i, Composer composer) {
        composer.startRestartGroup(456851035);
        if (i != 0 || !composer.getSkipping()) {
            // The content is fetched from the shared singleton, so the same lambda is passed on
            // each composition.
            SampleScreenKt.SampleScreen(Component.SwiftlyLocationRow, null, null, null, 0L, ComposableSingletonsSwiftlyLocationRowSampleScreenKt.INSTANCE.getLocationRowSample(), composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // When the group has no restart scope, the result is null and nothing is scheduled.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LocationRowSampleScreenContent(i));
        }
    }
}
