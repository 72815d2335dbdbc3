/*
 * Re-runs the tile's image composable for the captured image state and change flags whenever
 * Compose calls this object with a composer. It returns whatever SwiftlyTileKt.recomposeImage
 * returns.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTileKt;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyTileImageComposable implements Function2 {
    public final SwiftlyImageViewState $imageState;
    public final int $$changed;

    public SwiftlyTileImageComposable(SwiftlyImageViewState swiftlyImageViewState, int i) {
        this.$imageState = swiftlyImageViewState;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SwiftlyImageViewState swiftlyImageViewState = this.$imageState;
        return SwiftlyTileKt.recomposeImage(this.$$changed, composer, swiftlyImageViewState);
    }
}
