/*
 * Zero-argument callback with the same behaviour as SelroLinClickAction: each call forwards an
 * OnSelroLinClick intent for the captured tile type to the view model.
 */
package app.home.actions;

import com.caltano.platform.framework.config.SelroLinType;
import com.caltano.platform.ui.home.DefaultHomePageViewModel;
import com.caltano.platform.ui.home.HomePageIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelroLinClickCallback implements Function0 {
    public final DefaultHomePageViewModel viewModel;
    public final SelroLinType tileType;

    public SelroLinClickCallback(DefaultHomePageViewModel viewModel, SelroLinType tileType) {
        this.viewModel = viewModel;
        this.tileType = tileType;
    }

    @Override
    public final Object invoke() {
        // A fresh intent is created on every call, so repeated clicks produce separate events with
        // an equal payload.
        HomePageIntent.OnSelroLinClick event = new HomePageIntent.OnSelroLinClick(tileType);
        viewModel.onIntent(event);
        return Unit.INSTANCE;
    }
}
