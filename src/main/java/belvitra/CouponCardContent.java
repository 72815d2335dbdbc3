/*
 * Replays a coupon card content call through couponCardContent with a captured modifier and flags
 * word, using the Composer passed to invoke and returning that call's result. The flags argument
 * must be a non-null Integer, and its value is not used.
 */
package belvitra;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCardKt;

import kotlin.jvm.functions.Function2;

public final class CouponCardContent implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public CouponCardContent(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        Modifier modifier = this.modifier;
        return SwiftlyVCouponCardKt.couponCardContent(changed, composer, modifier);
    }
}
