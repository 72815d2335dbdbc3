/*
 * Re-runs the tile's combined image-and-text composable whenever Compose calls this object with a
 * composer. It uses the captured image state, text state, enabled flag and change flags, and
 * returns whatever SwiftlyTileKt.recomposeTile returns.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTileKt;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyTileImageTextComposable implements Function2 {
    public final boolean $enabled;
    public final SwiftlyImageViewState $imageState;
    public final int $$changed;
    public final SwiftlyTextViewState $textState;

    public SwiftlyTileImageTextComposable(SwiftlyImageViewState swiftlyImageViewState, SwiftlyTextViewState swiftlyTextViewState, boolean z, int i) {
        this.$imageState = swiftlyImageViewState;
        this.$textState = swiftlyTextViewState;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        boolean z = this.$enabled;
        // Arguments go in a fixed order: change flags, composer, image state, text state, then the
        // enabled flag.
        return SwiftlyTileKt.recomposeTile(this.$$changed, composer, this.$imageState, this.$textState, z);
    }
}
