/*
 * Holds the changed mask of one SwiftlyAddressCardSampleScreen call and, when invoked with a
 * Composer, calls that screen again with it.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyAddressCardSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressCardSampleScreenContent implements Function2 {
    public final int $$changed;

    public AddressCardSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    /**
     * The Integer passed in is only unboxed, so a null there throws. The screen always gets
     * $$changed ORed with 1, the force bit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SwiftlyAddressCardSampleScreenKt.SwiftlyAddressCardSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
