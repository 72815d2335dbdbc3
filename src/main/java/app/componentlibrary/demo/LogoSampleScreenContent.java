/*
 * Keeps the changed flags from one SwiftlyLogoSampleScreen call and replays that call when invoked
 * with a Composer.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.caltano.platform.compose.componentlib.ui.SwiftlyLogoSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoSampleScreenContent implements Function2 {
    public final int $$changed;

    public LogoSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is ignored beyond unboxing. Passing this.$$changed | 1 means the screen
        // is not skipped on this path, whatever the stored bits say.
        SwiftlyLogoSampleScreenKt.SwiftlyLogoSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
