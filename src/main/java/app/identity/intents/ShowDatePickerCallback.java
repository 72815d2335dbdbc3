/*
 * Exposes an update-shopper-account view model as a no-argument Kotlin callback. Calling it sends
 * the single shared OnShowDatePickerPressed intent to onIntent and returns Unit, so code that
 * needs a Function0 can ask for the date picker through the view model.
 */
package app.identity.intents;

import com.caltano.platform.feature.identity.presentation.updateshopperaccount.AndroidUpdateShopperAccountViewModel;
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowDatePickerCallback implements Function0 {
    public final AndroidUpdateShopperAccountViewModel viewModel;

    public ShowDatePickerCallback(AndroidUpdateShopperAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        UpdateShopperAccountIntent.OnShowDatePickerPressed intent =
                UpdateShopperAccountIntent.OnShowDatePickerPressed.INSTANCE;
        this.viewModel.onIntent(intent);
        return Unit.INSTANCE;
    }
}
