/*
 * Draws the tile-collection sample screen inside a restart group: the body is skipped when changed
 * is 0 and the composer allows skipping, otherwise SampleScreen renders the SwiftlyTileCollection
 * component with its tile-collection samples.
 */
package com.amplitude.experiment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.componentlibrary.demo.TileCollectionSampleScreenContent;

import com.caltano.platform.compose.componentlib.Component;
import com.caltano.platform.compose.componentlib.ui.SwiftlyTileCollectionSampleLambda1Kt;
import com.caltano.platform.compose.componentlib.ui.SampleScreenKt;

public abstract class SwiftlyTileCollectionSampleScreenKt {
    public static final void SwiftlyTileCollectionSampleScreen(int changed, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-321147092);
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SampleScreenKt.SampleScreen(Component.SwiftlyTileCollection, null, null, null, 0L, SwiftlyTileCollectionSampleLambda1Kt.getTileCollectionSamples(), composerImpl, 196614, 30);
        }
        // endRestartGroup may return null; a restart block is registered only when a scope comes
        // back.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block calls this function again with the same changed flags.
            scope.updateScope(new TileCollectionSampleScreenContent(changed));
        }
    }
}
