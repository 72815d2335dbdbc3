/*
 * Restart lambda for two composables chosen by the stored kind: kind 0 redraws a coupon card
 * skeleton with a modifier, and any other kind renders a headline's sub-headline from text view
 * state. Both branches hand over the captured flags and the composer and return the callee's
 * result.
 */
package ui.couponslots;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlineKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard.SwiftlyHCouponCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class TextOrModifierSlot implements Function2 {

    // Selects which composable this lambda restarts.
    public final int kind;
    public final Object payload;
    public final int changedFlags;

    public TextOrModifierSlot(int changedFlags, int tag, Object data) {
        this.kind = tag;
        this.payload = data;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming mask is only cast, so a non-Integer throws ClassCastException, and a
        // payload of the wrong type for its kind fails the same way.
        switch (this.kind) {
            case 0: {
                ((Integer) changed).intValue();
                return SwiftlyHCouponCardKt.SkeletonRestart(
                        this.changedFlags,
                        (Composer) composer,
                        (Modifier) this.payload
                );
            }
            default: {
                ((Integer) changed).intValue();
                return SwiftlyHeadlineKt.renderSubHeadline(
                        this.changedFlags,
                        (Composer) composer,
                        (SwiftlyTextViewState) this.payload
                );
            }
        }
    }
}
