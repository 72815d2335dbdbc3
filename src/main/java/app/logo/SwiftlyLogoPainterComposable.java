/*
 * Re-invokes the painter overload of SwiftlyLogo with a captured view state, modifier, painter and
 * description, then returns Unit. Unlike the other logo wrapper it stores no defaults mask, and
 * the composer and adjusted flags come last in the call. The second invoke argument must be an
 * Integer, but its value is unused.
 */
package app.logo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlylogo.SwiftlyLogoKt;
import com.caltano.platform.ui.componentCore.SwiftlyLogoViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyLogoPainterComposable implements Function2 {
    public final SwiftlyLogoViewState viewState;
    public final Modifier modifier;
    public final Painter painter;
    public final String description;
    public final int changed;

    public SwiftlyLogoPainterComposable(SwiftlyLogoViewState viewState, Modifier modifier, Painter painter, String description, int changed) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.painter = painter;
        this.description = description;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Because bit 0 is set first, a stored 0 reaches updateChangedFlags as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SwiftlyLogoKt.SwiftlyLogo(this.viewState, this.modifier, this.painter, this.description, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
