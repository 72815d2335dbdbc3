/*
 * Re-runs the tile's text composable whenever Compose calls this object with a composer. It uses
 * the captured text state, enabled flag and change flags, and returns whatever
 * SwiftlyTileKt.recomposeText returns.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTileKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyTileTextComposable implements Function2 {
    public final boolean $enabled;
    public final int $$changed;
    public final SwiftlyTextViewState $textState;

    public SwiftlyTileTextComposable(SwiftlyTextViewState swiftlyTextViewState, boolean z, int i) {
        this.$textState = swiftlyTextViewState;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        boolean z = this.$enabled;
        return SwiftlyTileKt.recomposeText(this.$$changed, composer, this.$textState, z);
    }
}
