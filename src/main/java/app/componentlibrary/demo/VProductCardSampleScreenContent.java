/*
 * Function2 that calls SwiftlyVProductCardSampleScreen again using the Composer it is passed and
 * the changed mask captured by the constructor.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyVProductCardSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VProductCardSampleScreenContent implements Function2 {
    public final int $$changed;

    public VProductCardSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 marks the call as forced; for example, a stored 8 becomes 9. updateChangedFlags
        // then reworks the parameter bits handed to the screen.
        SwiftlyVProductCardSampleScreenKt.SwiftlyVProductCardSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
