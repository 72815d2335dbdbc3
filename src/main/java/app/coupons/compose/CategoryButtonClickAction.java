/*
 * Adapts an intent handler into a no-argument callback that sends the same category button intent
 * to the handler fixed at construction on every run and returns Unit.
 */
package app.coupons.compose;

import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryButtonClickAction implements Function0 {
    public final Function1 intentHandler;

    public CategoryButtonClickAction(Function1 function1) {
        this.intentHandler = function1;
    }

    @Override
    public final Object invoke() {
        CouponDetailsIntent.OnCategoryButtonClicked intent = CouponDetailsIntent.OnCategoryButtonClicked.INSTANCE;
        this.intentHandler.invoke(intent);
        return Unit.INSTANCE;
    }
}
