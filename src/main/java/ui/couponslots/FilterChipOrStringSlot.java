/*
 * Restart lambda for two composables. When Compose calls it with a composer and a change mask, the
 * stored kind chooses between redrawing a coupon card's expiration date from a string and
 * rendering a filter chip from its view state. Both branches pass the captured flags unchanged and
 * return the callee's result.
 */
package ui.couponslots;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlineKt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard.SwiftlyHCouponCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyFilterChipViewState;

import kotlin.jvm.functions.Function2;

public final class FilterChipOrStringSlot implements Function2 {

    // Selects which composable this lambda restarts.
    public final int kind;
    public final Object payload;
    public final int changedFlags;

    public FilterChipOrStringSlot(int changedFlags, int tag, Object data) {
        this.kind = tag;
        this.payload = data;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        // Kind 0 selects the expiration date and any other value falls to the filter chip, so the
        // payload must match the kind or the cast throws.
        switch (this.kind) {
            case 0: {
                ((Integer) changedParam).intValue();
                Composer composer = (Composer) composerParam;
                int changed = this.changedFlags;
                String value = (String) this.payload;
                return SwiftlyHCouponCardKt.ExpirationDateRestart(changed, composer, value);
            }
            default: {
                ((Integer) changedParam).intValue();
                Composer composer = (Composer) composerParam;
                int changed = this.changedFlags;
                SwiftlyFilterChipViewState data = (SwiftlyFilterChipViewState) this.payload;
                return SwiftlyHeadlineKt.renderFilterChip(changed, composer, data);
            }
        }
    }
}
