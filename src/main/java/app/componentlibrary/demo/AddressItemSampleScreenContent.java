/*
 * Callback that redraws SwiftlyAddressItemSampleScreen from a stored changed mask; its only state
 * is that final int.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyAddressItemSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressItemSampleScreenContent implements Function2 {
    public final int $$changed;

    public AddressItemSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 marks the call as forced, so the screen body executes; updateChangedFlags
        // then adjusts the other parameter bits before they are passed on.
        SwiftlyAddressItemSampleScreenKt.SwiftlyAddressItemSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
