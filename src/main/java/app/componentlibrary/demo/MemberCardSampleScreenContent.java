/*
 * Replays a SwiftlyMemberCardSampleScreen call through Function2, holding just the changed mask
 * needed to rebuild its flags.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyMemberCardSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MemberCardSampleScreenContent implements Function2 {
    public final int $$changed;

    public MemberCardSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    /**
     * ORing 1 into the mask forces the call; without it, an unchanged mask could let the screen
     * skip its body. The other bits pass through updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SwiftlyMemberCardSampleScreenKt.SwiftlyMemberCardSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
