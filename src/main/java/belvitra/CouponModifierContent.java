/*
 * Stores a modifier, a visibility switch and flags, and recomposes the coupon card's skeleton
 * placeholder with them on invocation. The first argument must be a Composer and the second a
 * non-null Integer whose value is not read. The skeleton call's return value is passed back.
 */
package belvitra;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCardKt;

import kotlin.jvm.functions.Function2;

public final class CouponModifierContent implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final int flags;

    public CouponModifierContent(Modifier modifier, boolean visible, int flags) {
        this.modifier = modifier;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer $composer = (Composer)o;
        int $changed = flags;
        ((Integer)o1).intValue();
        boolean visible = this.visible;
        return SwiftlyVCouponCardKt.SkeletonCardRecompose($changed, $composer, modifier, visible);
    }
}
