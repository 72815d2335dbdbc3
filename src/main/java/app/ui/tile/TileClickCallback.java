/*
 * Click handler that passes the tile's id to an optional callback. A null callback makes the click
 * do nothing.
 */
package app.ui.tile;

import com.caltano.platform.ui.componentCore.SwiftlyTileViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TileClickCallback implements Function0 {
    public final Function1 $onClick;
    public final SwiftlyTileViewState $state;

    public TileClickCallback(Function1 function1, SwiftlyTileViewState swiftlyTileViewState) {
        this.$onClick = function1;
        this.$state = swiftlyTileViewState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.$onClick;
        if (function1 != null) {
            // The id is read from the state at click time rather than at construction.
            function1.invoke(this.$state.getId());
        }
        return Unit.INSTANCE;
    }
}
