/*
 * Redraws the button sample screen from a composer, reusing the change flags captured at
 * construction.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonSampleContent implements Function2 {
    public final int $$changed;

    public ButtonSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Setting bit 0 with | 1 before updateChangedFlags forces the screen body to run. The int
        // passed to invoke is unboxed and dropped.
        SwiftlyButtonSampleScreenKt.SwiftlyButtonSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
