/*
 * Selection callback for one ordering option in a coupons refine sheet, tied to the list view
 * model. A true selection becomes an intent carrying that option's id.
 */
package app.loyalty2;

import com.caltano.platform.domain.loyalty.models.coupons.CouponOrderDisplay;
import com.caltano.platform.framework.mvi.BaseMviModel;
import com.caltano.platform.ui.loyalty.coupons.CouponsListIntent;
import com.caltano.platform.ui.loyalty.coupons.DefaultCouponsListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// When the refine sheet's ordering option becomes selected, sends its id to the view model;
// a deselection does nothing.
public final class OrderingSheetClickHandler implements Function1 {
    public final CouponOrderDisplay $orderDisplay;
    public final DefaultCouponsListViewModel $viewModel;

    public OrderingSheetClickHandler(DefaultCouponsListViewModel viewModel, CouponOrderDisplay orderDisplay) {
        $viewModel = viewModel;
        $orderDisplay = orderDisplay;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object selected) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws; false returns
        // Unit without sending an intent.
        if (((Boolean) selected).booleanValue()) {
            // The id is read when the click arrives, not at construction.
            String orderId = $orderDisplay.getId();
            BaseMviModel baseMviModel = $viewModel;
            baseMviModel.onIntent(new CouponsListIntent.OnRefineSheetOrderingClicked(orderId));
        }
        return Unit.INSTANCE;
    }

}
