/*
 * A zero-argument Kotlin callback that, when invoked, sends the shared CommonIntent.OnBackPressed
 * singleton to the all-products view model's onIntent and returns Unit.
 */
package app.allproducts;

import com.caltano.platform.flyers.presentation.allproducts.DefaultViewAllProductsViewModel;
import com.caltano.platform.framework.mvi.CommonIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AllProductsBackPressedAction implements Function0 {
    public final DefaultViewAllProductsViewModel viewModel;

    public AllProductsBackPressedAction(DefaultViewAllProductsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        CommonIntent.OnBackPressed onBackPressed = CommonIntent.OnBackPressed.INSTANCE;
        this.viewModel.onIntent(onBackPressed);
        // Function0 must return an object, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}
