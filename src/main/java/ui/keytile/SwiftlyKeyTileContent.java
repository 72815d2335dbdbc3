/*
 * Runs the SwiftlyKeyTile composable again with the view state, modifier and three callbacks
 * captured at construction, using the Composer passed to invoke. Two int masks are kept.
 * changedFlags is adjusted before each call, while extraFlags is forwarded unchanged.
 */
package ui.keytile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlykeytile.SwiftlyKeyTileKt;
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwiftlyKeyTileContent implements Function2 {
    public final SwiftlyKeyTileViewState viewState;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int extraFlags;

    public SwiftlyKeyTileContent(
            SwiftlyKeyTileViewState viewState, Modifier modifier, Function0 onClick, Function0 onSecondaryClick,
            Function0 onLongClick, int changedFlags, int extraFlags) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Sets the lowest bit, then lets updateChangedFlags adjust the result. A changedFlags of 0
        // enters as 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The callbacks go in the order onClick, onSecondaryClick, onLongClick, matching the
        // constructor. Reordering them here would bind each one to a different parameter.
        SwiftlyKeyTileKt.SwiftlyKeyTile(viewState, modifier, this.onClick, onSecondaryClick, onLongClick, composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
