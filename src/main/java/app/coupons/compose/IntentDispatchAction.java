/*
 * Wraps a screen view model and a variant so that a no-argument callback can send one fixed common
 * intent to it. The variant picks both the intent and the concrete view model type it casts to,
 * and each run returns Unit.
 */
package app.coupons.compose;

import com.caltano.platform.feature.products.presentation.productdetailsscreen.DefaultProductDetailsScreenViewModel;
import com.caltano.platform.framework.mvi.CommonIntent$OnBackPressed;
import com.caltano.platform.framework.mvi.CommonIntent$OnRefresh;
import com.caltano.platform.framework.mvi.ScreenViewModel;
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntentDispatchAction implements Function0 {
    // 0 sends a refresh to the coupon details, anything else a back press to the product details
    public final int variant;
    public final ScreenViewModel viewModel;

    public IntentDispatchAction(ScreenViewModel screenViewModel, int variant) {
        this.variant = variant;
        this.viewModel = screenViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    CommonIntent$OnRefresh intent = CommonIntent$OnRefresh.INSTANCE;
                    ((AndroidCouponDetailsViewModel) this.viewModel).onIntent(intent);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CommonIntent$OnBackPressed intent = CommonIntent$OnBackPressed.INSTANCE;
                    ((DefaultProductDetailsScreenViewModel) this.viewModel).onIntent(intent);
                    return Unit.INSTANCE;
                }
        }
    }
}
