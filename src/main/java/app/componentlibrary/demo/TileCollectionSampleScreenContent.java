/*
 * Restart callback for the tile collection sample screen. It takes a composer and re-invokes the
 * screen with the flags saved in its constructor.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.amplitude.experiment.SwiftlyTileCollectionSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TileCollectionSampleScreenContent implements Function2 {
    public final int changed;

    public TileCollectionSampleScreenContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is ORed in to force a redraw. For example, 16 becomes 17 before
        // updateChangedFlags converts it for the call.
        SwiftlyTileCollectionSampleScreenKt.SwiftlyTileCollectionSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
