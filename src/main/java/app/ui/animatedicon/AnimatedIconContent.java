/*
 * Acts as the restart callback that runs the animated icon composable with the icon state and
 * modifier captured at construction. The composer comes from Compose. The boxed int argument is
 * unboxed but not used, and the stored changed mask is passed instead.
 */
package app.ui.animatedicon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.atom.animatedicon.SwiftlyAnimatedIconKt;
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedIconContent implements Function2 {
    public final SwiftlyAnimatedIconViewState iconState;
    public final Modifier modifier;
    public final int changed;

    public AnimatedIconContent(SwiftlyAnimatedIconViewState iconState, Modifier modifier, int changed) {
        this.iconState = iconState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set in the stored mask before normalizing, so a stored 0 reaches the icon as 1.
        SwiftlyAnimatedIconKt.SwiftlyAnimatedIcon(this.iconState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
