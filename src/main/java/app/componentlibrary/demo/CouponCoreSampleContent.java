/*
 * Restart callback for the coupon core sample screen, storing only the change flags from its first
 * call.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyCouponCoreSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponCoreSampleContent implements Function2 {
    public final int $$changed;

    public CouponCoreSampleContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The flags go through updateChangedFlags with bit 0 set, forcing the screen to run.
        // Invoke ignores its own flags and always returns Unit.
        SwiftlyCouponCoreSampleScreenKt.SwiftlyCouponCoreSampleScreen(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
