/*
 * Stores the change flags of a ZalsaNoBadge sample screen call and calls that screen again with
 * them on invoke.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyZalsaNoBadgeSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZalsaNoBadgeSampleContent implements Function2 {
    public final int $$changed;

    public ZalsaNoBadgeSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Bit 0, set by | 1, forces the screen to run. The second invoke argument is unboxed and
        // not used.
        SwiftlyZalsaNoBadgeSampleScreenKt.SwiftlyZalsaNoBadgeSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
