/*
 * Keeps an expiration date text and flags. Invoking it with a Composer and a non-null Integer
 * recomposes the coupon card's expiration date section from the stored values and ignores the
 * Integer's value.
 */
package belvitra;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCardKt;

import kotlin.jvm.functions.Function2;

public final class CouponExpirationDateContent implements Function2 {
    public final String text;
    public final int flags;

    public CouponExpirationDateContent(String text, int flags) {
        this.text = text;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer $composer = (Composer)o;
        int $changed = flags;
        ((Integer)o1).intValue();
        return SwiftlyVCouponCardKt.ExpirationDateRecompose($changed, $composer, text);
    }
}
