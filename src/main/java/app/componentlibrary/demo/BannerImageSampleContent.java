/*
 * Keeps the change flags of one banner image sample screen call and, when invoked with a composer,
 * calls that screen again with them.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyBannerImageSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerImageSampleContent implements Function2 {
    public final int $$changed;

    public BannerImageSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The captured flags get bit 0 set before updateChangedFlags, so the screen is forced to
        // run. Invoke's own flags argument is ignored.
        SwiftlyBannerImageSampleScreenKt.SwiftlyBannerImageSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
