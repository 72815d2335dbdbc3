/*
 * Shows the key tile sample by handing SampleScreen the getKeyTileSamples content from
 * ComposableSingletonsSwiftlyKeyTileSampleScreenKt, inside a restart group. Afterward it registers
 * a KeyTileSampleScreenContent built from i so the runtime can recompose this function alone.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.KeyTileSampleScreenContent;

/**
 * Sample screen for Component.SwiftlyKeyTile. A nonzero i forces the body to run even when skipping is
 * possible.
 */
public abstract class SwiftlyKeyTileSampleScreenKt {
    public static final void SwiftlyKeyTileSampleScreen(int i, Composer composer) {
        // The group opened here is closed by endRestartGroup on both the compose path and the skip
        // path.
        composer.startRestartGroup(-110840285);
        if (i != 0 || !composer.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyKeyTile, null, null, null, 0L, ComposableSingletonsSwiftlyKeyTileSampleScreenKt.INSTANCE.getKeyTileSamples(), composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // This runs only when endRestartGroup returned a scope.
            endRestartGroup.updateScope(new KeyTileSampleScreenContent(i));
        }
    }
}
