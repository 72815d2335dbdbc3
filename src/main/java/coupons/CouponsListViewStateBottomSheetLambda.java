/*
 * A Compose function object that calls BottomSheetContent again with a captured
 * CouponsListViewState, so the runtime can restart the coupons list content from that state.
 */
package coupons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.feature.compose.products.ext.CouponsListBottomSheetExtKt;
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponsListViewStateBottomSheetLambda implements Function2 {
    public final CouponsListViewState viewState;
    public final int changedFlags;

    public CouponsListViewStateBottomSheetLambda(CouponsListViewState couponsListViewState, int changed) {
        this.viewState = couponsListViewState;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The CouponsListViewState type picks this overload. Before the call, the
        // construction-time flags are forced with bit 0 and run through updateChangedFlags.
        CouponsListBottomSheetExtKt.BottomSheetContent(this.viewState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
