/*
 * Turns an update-shopper-account view model into a no-argument Kotlin callback. Each invoke
 * dispatches the shared OnSavePressed intent through onIntent and returns Unit, so a save action
 * can be wired to the view model as a plain Function0.
 */
package app.identity.intents;

import com.caltano.platform.feature.identity.presentation.updateshopperaccount.AndroidUpdateShopperAccountViewModel;
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveShopperAccountCallback implements Function0 {
    public final AndroidUpdateShopperAccountViewModel viewModel;

    public SaveShopperAccountCallback(AndroidUpdateShopperAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        UpdateShopperAccountIntent.OnSavePressed intent = UpdateShopperAccountIntent.OnSavePressed.INSTANCE;
        this.viewModel.onIntent(intent);
        return Unit.INSTANCE;
    }
}
