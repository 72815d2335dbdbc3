/*
 * Restart lambda for two composables chosen by the stored kind: kind 0 redraws a coupon card image
 * from an image source, and any other kind renders a headline's tap area from its view state.
 * Compose supplies the composer and a mask; the mask is cast but unused, and the captured flags
 * are passed on.
 */
package ui.couponslots;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlineKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard.SwiftlyHCouponCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlyImageSource;

import kotlin.jvm.functions.Function2;

public final class HeadlineSlotFunction implements Function2 {

    // Selects which composable this lambda restarts.
    public final int kind;
    public final Object payload;
    public final int changedFlags;

    public HeadlineSlotFunction(int changedFlags, int tag, Object data) {
        this.kind = tag;
        this.payload = data;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The payload's type must match the kind; for example, kind 0 with a headline state would
        // throw ClassCastException.
        switch (this.kind) {
            case 0: {
                ((Integer) changed).intValue();
                return SwiftlyHCouponCardKt.ImageRestart(
                        this.changedFlags,
                        (Composer) composer,
                        (SwiftlyImageSource) this.payload
                );
            }
            default: {
                ((Integer) changed).intValue();
                return SwiftlyHeadlineKt.renderTapArea(
                        this.changedFlags,
                        (Composer) composer,
                        (SwiftlyHeadlineViewState) this.payload
                );
            }
        }
    }
}
