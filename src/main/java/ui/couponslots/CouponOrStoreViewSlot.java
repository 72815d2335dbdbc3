/*
 * Restart lambda shared by two composables. Compose calls it with a composer and a change mask,
 * and the stored kind picks whether to redraw a coupon card description from a string or the
 * user's current store view from a view model. The incoming mask is cast but unused; the flags
 * captured at creation are used instead.
 */
package ui.couponslots;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard.SwiftlyHCouponCardKt;
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel;
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponOrStoreViewSlot implements Function2 {

    // Selects which composable this lambda restarts.
    public final int kind;
    public final Object payload;
    public final int changedFlags;

    public CouponOrStoreViewSlot(int sourceChanged, int tag, Object payloadData) {
        this.kind = tag;
        this.payload = payloadData;
        this.changedFlags = sourceChanged;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                ((Integer) changed).getClass();
                return SwiftlyHCouponCardKt.DescriptionRestart(this.changedFlags, (Composer) composer, (String) this.payload);
            }
            default: {
                ((Integer) changed).intValue();
                UsersCurrentStoreViewModel viewModel = (UsersCurrentStoreViewModel) this.payload;
                // Bit 0 is ORed in before the mask is adjusted, so a captured 6 becomes 7, while
                // any odd mask stays as it is.
                int updateFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AndroidUsersCurrentStoreViewKt.AndroidUsersCurrentStoreView(viewModel, (Composer) composer, updateFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
