/*
 * Reuses a captured modifier, colour and change flags to redraw SwiftlyLoadingView when Compose
 * calls this function with a composer, always returning Unit.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.framework.compose.views.SwiftlyLoadingViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes SwiftlyLoadingView with the captured arguments.
public final class SwiftlyLoadingComposable implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final int changedFlags;

    public SwiftlyLoadingComposable(Modifier modifier, long color, int changedFlags) {
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only cast and unboxed, so a non-Integer or null throws. The
        // captured flags are used instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The flags go first with their lowest bit set, so 4 becomes 5. Then come colour, composer
        // and modifier, in that order.
        SwiftlyLoadingViewKt.SwiftlyLoadingView_RPmYEkk(updateChangedFlags, this.color, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
