/*
 * Re-invokes the SwiftlyTileCollection composable with the view state, modifier and flag values
 * captured at construction whenever it is called with a Composer, returning Unit.
 */
package app.compose.tilecollection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlytilecollection.SwiftlyTileCollectionKt;
import com.caltano.platform.ui.componentCore.SwiftlyTileCollectionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TileCollectionContent implements Function2 {
    public final Modifier modifier;
    /**
     * Forwarded untouched as the final argument of SwiftlyTileCollection; only changed goes
     * through updateChangedFlags.
     */
    public final int changedFlags;
    public final int changed;
    public final SwiftlyTileCollectionViewState state;

    public TileCollectionContent(SwiftlyTileCollectionViewState swiftlyTileCollectionViewState, Modifier modifier, int changed, int changedFlags) {
        this.state = swiftlyTileCollectionViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        ((Integer) changedArg).getClass();
        // The argument flag is cast and dropped; the stored changed value gets its lowest bit set,
        // for example 0 becomes 1 and 6 becomes 7, then updateChangedFlags adjusts it.
        int integer = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        int changedFlags = this.changedFlags;
        SwiftlyTileCollectionKt.SwiftlyTileCollection(this.state, modifier, composer, integer, changedFlags);
        return Unit.INSTANCE;
    }
}
