/*
 * Holds the change flags of a challenge card sample screen call so the screen can be called again
 * with a new composer.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyChallengeCardSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChallengeCardSampleContent implements Function2 {
    public final int $$changed;

    public ChallengeCardSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The flags gain bit 0, which forces the rerun. Invoke's own flags value is unboxed and
        // ignored.
        SwiftlyChallengeCardSampleScreenKt.SwiftlyChallengeCardSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
