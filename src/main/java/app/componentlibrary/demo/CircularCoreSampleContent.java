/*
 * Restart callback that calls the circular core sample screen again with its stored change flags
 * and the composer it is given.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyCircularCoreSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularCoreSampleContent implements Function2 {
    public final int $$changed;

    public CircularCoreSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The flags get bit 0 set before updateChangedFlags, forcing the call. The second invoke
        // argument is not used beyond unboxing.
        SwiftlyCircularCoreSampleScreenKt.SwiftlyCircularCoreSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
