package app.banner.ui;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.framework.mvi.BaseMviModel;
import com.caltano.platform.framework.mvi.CommonIntent;
import com.caltano.platform.ui.componentCore.SwiftlyBannerImageViewState;
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyZalsaNoMessageViewState;
import com.caltano.platform.ui.loyalty.coupons.details.DefaultCouponDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action chosen by kind. The target's type must match the kind, or the cast throws.
 */
public final class ClickHandler implements Function0 {
    public final Object target;
    // Selects which of the merged lambdas this instance runs.
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 passes the state's own id to its onClick. Kind 1 runs the success state's CTA button
        // click. Kind 2 sends a back press. Any other kind sets the state to false.
        switch (kind) {
            case 0:
                SwiftlyBannerImageViewState swiftlyBannerImageViewState = (SwiftlyBannerImageViewState) target;
                swiftlyBannerImageViewState.getOnClick().invoke(swiftlyBannerImageViewState.getId());
                return Unit.INSTANCE;
            case 1:
                return ((SwiftlyZalsaNoMessageViewState.Success) target).getButton().getOnClick().invoke();
            case 2:
                ((BaseMviModel) (DefaultCouponDetailsViewModel) target).onIntent(CommonIntent.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MutableState) target).setValue(false);
                return Unit.INSTANCE;
        }
    }
}
