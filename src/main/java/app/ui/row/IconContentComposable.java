/*
 * Re-invokes SwiftlyRowKt.IconContent with the icon, row view state and modifier captured at
 * construction each time Compose calls it with a Composer, then returns Unit.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.resources.images.SemanticIcon;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentComposable implements Function2 {

    public final SemanticIcon icon;
    public final SwiftlyRowViewState viewState;
    public final Modifier modifier;
    /**
     * Captured once; every invoke derives its flags from this value, not from the int it is
     * passed.
     */
    public final int changedFlags;

    public IconContentComposable(SemanticIcon icon, SwiftlyRowViewState viewState, Modifier modifier, int changedFlags) {
        this.icon = icon;
        this.viewState = viewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // intValue on the second argument only requires it to be a non-null Integer; the number
        // itself is discarded.
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, stored flags 2 become 3 (2 | 1) before updateChangedFlags.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SwiftlyRowKt.IconContent(icon, viewState, modifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
