/*
 * Holds one int and, when called, asks SwiftlyVCouponCardSampleScreen to draw again with the given
 * Composer and flags derived from that int.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyVCouponCardSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VCouponCardSampleScreenContent implements Function2 {
    public final int $$changed;

    public VCouponCardSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    /**
     * The casts fix the contract: first a Composer, then an Integer whose value is dropped. The
     * screen gets updateChangedFlags($$changed | 1).
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SwiftlyVCouponCardSampleScreenKt.SwiftlyVCouponCardSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
