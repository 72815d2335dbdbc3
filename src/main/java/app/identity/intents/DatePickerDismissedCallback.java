/*
 * Wraps an update-shopper-account view model as a no-argument Kotlin callback. Every call forwards
 * the shared OnDatePickerDismissed intent to the view model's onIntent and returns Unit, so code
 * that accepts a Function0 can report the dismissal.
 */
package app.identity.intents;

import com.caltano.platform.feature.identity.presentation.updateshopperaccount.AndroidUpdateShopperAccountViewModel;
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DatePickerDismissedCallback implements Function0 {
    public final AndroidUpdateShopperAccountViewModel viewModel;

    public DatePickerDismissedCallback(AndroidUpdateShopperAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        UpdateShopperAccountIntent.OnDatePickerDismissed intent =
                UpdateShopperAccountIntent.OnDatePickerDismissed.INSTANCE;
        this.viewModel.onIntent(intent);
        return Unit.INSTANCE;
    }
}
