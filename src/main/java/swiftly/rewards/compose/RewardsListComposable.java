/*
 * Restarts one of two composables, chosen by a variant number fixed at construction. The stored
 * state is cast to the view state that variant expects: a rewards-list view state or a
 * default-address view state. The stored changed flags are forwarded in different forms for each
 * variant.
 */
package swiftly.rewards.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.structure.swiftlyrewardlist.SwiftlyRewardsListKt;
import com.caltano.platform.compose.priretix.delivery.PrireTixDeliveryViewKt;
import com.caltano.platform.feature.priretix.presentation.delivery.DefaultAddressViewState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardsListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardsListComposable implements Function2 {
    public final int variant;
    /**
     * Held as Object because its type depends on the variant; a mismatch surfaces as
     * ClassCastException in invoke.
     */
    public final Object state;
    public final int changed;

    /**
     * The constructor takes changed first, then variant and state, an order that differs from the
     * field declarations.
     */
    public RewardsListComposable(int changed, int variant, Object state) {
        this.variant = variant;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        Integer changedArg = (Integer) changedObj;
        // Variant 0 recomposes the horizontal rewards list, any other the default delivery address view.
        switch (variant) {
            case 0:
                // Unboxing only checks the Integer type; the incoming value is not used.
                changedArg.intValue();
                // Bit 0 is set before Compose adjusts the flags, so this branch runs on modified
                // changed flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SwiftlyRewardsListKt.SwiftlyHorizontalRewardsList((SwiftlyRewardsListViewState) this.state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // Only a null check on the incoming value, which this branch also ignores.
                changedArg.getClass();
                // Unlike the list branch, this one passes the raw changed flags, and the helper's
                // result is returned directly.
                return PrireTixDeliveryViewKt.invokeDefaultAddress(this.changed, composer, (DefaultAddressViewState) this.state);
        }
    }
}
