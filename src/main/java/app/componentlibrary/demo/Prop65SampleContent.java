/*
 * Restart callback holding the change flags for the Prop65 sample screen and calling it again when
 * given a composer.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyProp65SampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Prop65SampleContent implements Function2 {
    public final int $$changed;

    public Prop65SampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The | 1 sets bit 0 so the screen is forced to run. The flags argument of invoke is
        // ignored.
        SwiftlyProp65SampleScreenKt.SwiftlyProp65SampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
