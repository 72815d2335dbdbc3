/*
 * Compose reruns the coupons category screen through this callback: invoke forwards the stored
 * view model and list view state to ObbeTixScreen along with the composer it is given.
 */
package app.ui.coupons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.loyalty.coupons.category.ObbeTixScreenKt;
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewState;
import com.caltano.platform.ui.loyalty.coupons.category.AndroidObbeTixCompositeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for ObbeTixScreen. It keeps the view model and view state so Compose can
 * rerun the screen with the same arguments.
 */
public final class ObbeTixScreenLambda implements Function2 {
    public final AndroidObbeTixCompositeViewModel viewModel;
    public final CouponsAndRebatesListViewState viewState;
    /**
     * Changed bitmask captured when the screen was first composed; the field is final, so every
     * restart reuses it unchanged.
     */
    public final int changedFlags;

    public ObbeTixScreenLambda(AndroidObbeTixCompositeViewModel androidObbeTixCompositeViewModel, CouponsAndRebatesListViewState couponsAndRebatesListViewState, int changedFlags) {
        this.viewModel = androidObbeTixCompositeViewModel;
        this.viewState = couponsAndRebatesListViewState;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Setting bit 0 requests a forced rerun; stored flags 8 become 9.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The same view model instance is passed on every rerun, so it is never recreated by a
        // restart.
        ObbeTixScreenKt.ObbeTixScreen(this.viewModel, this.viewState, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
