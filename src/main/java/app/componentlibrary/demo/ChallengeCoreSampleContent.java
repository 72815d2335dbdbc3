/*
 * Redraws the challenge core sample screen when invoked, reusing the change flags captured when
 * the callback was built.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyChallengeCoreSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChallengeCoreSampleContent implements Function2 {
    public final int $$changed;

    public ChallengeCoreSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Because | 1 sets bit 0, the call is forced even if the flags say nothing changed. The
        // composer cast throws on a non-Composer argument.
        SwiftlyChallengeCoreSampleScreenKt.SwiftlyChallengeCoreSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
