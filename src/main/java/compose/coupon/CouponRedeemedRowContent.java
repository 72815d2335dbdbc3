/*
 * Replays the redeemed row: each invoke passes the stored redeemed text and the composer it is
 * handed to CouponCoreRedeemedRow, with the stored mask plus its low bit so the row runs again
 * rather than being skipped.
 */
package compose.coupon;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycouponcore.SwiftlyCouponCoreKt;

import kotlin.jvm.functions.Function2;

/**
 * Holds the redeemed text and $changed bits and forwards them to CouponCoreRedeemedRow on each
 * call.
 */
public final class CouponRedeemedRowContent implements Function2 {
    public final String $redeemedText;
    public final int $changed;

    public CouponRedeemedRowContent(String redeemedText, int changed) {
        this.$redeemedText = redeemedText;
        $changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // No defaults mask is passed here, unlike the description row.
        SwiftlyCouponCoreKt.CouponCoreRedeemedRow(this.$redeemedText, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
