/*
 * Renders one of two composables from a view state, picked by a kind set at construction. Kind 0
 * renders key tiles from key tile view state. Any other kind renders price detail text from text
 * view state. The view state must match the kind, or the cast throws.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCoreKt;
import com.caltano.platform.compose.home.screen.KeyTilesKt;
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final ViewState viewState;

    public ComposeContentLambda(ViewState viewState, int i, int i2) {
        this.kind = i2;
        this.viewState = viewState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changed;
        ViewState state = this.viewState;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                // Only the key tiles branch sets bit 0 and normalizes the changed mask; for
                // example 4 becomes 5 before normalizing.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                KeyTilesKt.KeyTiles((SwiftlyKeyTileViewState) state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                SwiftlyTextViewState textState = (SwiftlyTextViewState) state;
                // This branch passes the stored changed value unchanged, without setting bit 0.
                return SwiftlyCircularCoreKt.updatePriceDetailsText(i2, composer, textState);
        }
    }
}
