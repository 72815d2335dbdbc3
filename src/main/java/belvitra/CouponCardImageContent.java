/*
 * Replays a coupon card image call through couponCardImage with a captured image source and flags
 * word on each invoke. It passes along the Composer it receives and returns the helper's result. A
 * null or non-Integer flags argument makes invoke throw before the call.
 */
package belvitra;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyImageSource;

import kotlin.jvm.functions.Function2;

public final class CouponCardImageContent implements Function2 {
    public final SwiftlyImageSource image;
    public final int changed;

    public CouponCardImageContent(SwiftlyImageSource image, int changed) {
        this.image = image;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        SwiftlyImageSource image = this.image;
        return SwiftlyVCouponCardKt.couponCardImage(changed, composer, image);
    }
}
