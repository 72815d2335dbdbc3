/*
 * Re-invokes the SwiftlySelect composable with the view state, modifier and two flag values
 * captured at construction, each time it is called with a Composer.
 */
package app.compose.select;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyselect.SwiftlySelectKt;
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectContent implements Function2 {
    public final Modifier modifier;
    /**
     * Passed through unchanged as the last argument of SwiftlySelect, whereas changed is adjusted
     * first.
     */
    public final int changedFlags;
    public final int changed;
    public final SwiftlySelectViewState state;

    public SelectContent(SwiftlySelectViewState swiftlySelectViewState, Modifier modifier, int changed, int changedFlags) {
        this.state = swiftlySelectViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        ((Integer) changedArg).getClass();
        // The caller's flag argument is only cast and ignored; ORing 1 into the saved flags sets
        // their lowest bit, so 4 becomes 5, before updateChangedFlags.
        int integer = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        int changedFlags = this.changedFlags;
        SwiftlySelectKt.SwiftlySelect(this.state, modifier, composer, integer, changedFlags);
        return Unit.INSTANCE;
    }
}
