/*
 * Binds an update-shopper-account view model into a Function0 that keeps no state beyond the view
 * model reference fixed at construction. Each invocation passes the singleton OnScanPressed intent
 * to onIntent and yields Unit.
 */
package app.identity.intents;

import com.caltano.platform.feature.identity.presentation.updateshopperaccount.AndroidUpdateShopperAccountViewModel;
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanPressedCallback implements Function0 {
    public final AndroidUpdateShopperAccountViewModel viewModel;

    public ScanPressedCallback(AndroidUpdateShopperAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        UpdateShopperAccountIntent.OnScanPressed intent =
                UpdateShopperAccountIntent.OnScanPressed.INSTANCE;
        this.viewModel.onIntent(intent);
        return Unit.INSTANCE;
    }
}
